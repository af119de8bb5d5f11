package com.ixtatia.mycar.screen.leafpage.vehicleservice

import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageWrapper

/**
 * The vehicle service page: the next service in up to three lines with its state and warning, whether an appointment
 * can be arranged (else the alternative text), the service items, and the vehicle image once it is loaded.
 */
data class VehicleServiceViewState(
    val nextServiceTextTop: String?,
    val nextServiceTextMiddle: String?,
    val nextServiceTextBottom: String?,
    val nextServiceState: State,
    val isNextServiceWarning: Boolean,
    val isArrangeAppointmentVisible: Boolean,
    val arrangeAppointmentAlternativeText: String,
    val additionalControlConfigs: List<AdditionalControlConfig>,
    val vehicleImage: VehicleImageWrapper? = null
)
