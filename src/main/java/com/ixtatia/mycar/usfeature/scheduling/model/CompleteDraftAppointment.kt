package com.ixtatia.mycar.usfeature.scheduling.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import java.time.OffsetDateTime

/**
 * Model for complete draft appointment
 */
data class CompleteDraftAppointment(
    val vehicle: VehicleInfo,
    val dealer: VehicleDealer,
    val services: List<AvailableServiceInfo>,
    val tellUsMore: TellUsMore?,
    val transport: AvailableTransportationInfo,
    val timeslot: OffsetDateTime,
    val contactDetails: ContactDetails
)
