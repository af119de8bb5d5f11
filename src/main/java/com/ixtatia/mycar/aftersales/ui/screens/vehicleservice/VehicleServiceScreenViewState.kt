package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewViewState
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

//View state of the vehicle service screen.
data class VehicleServiceScreenViewState(
    val isLoading: Boolean = false,
    val isMaintenanceServiceReminderActive: Boolean = false,
    val mobiloInfoNote: String? = null,
    val bookedAppointmentViewState: BookedAppointmentOverviewViewState? = null,
    val vehicleStatusItems: List<ServiceStatusItem>? = listOf(),
    val additionalControlConfigs: List<AdditionalControlConfig>? = listOf(),
    val bookAppointmentType: CtaContactSupport = CtaContactSupport.CONTACT_SUPPORT
)
