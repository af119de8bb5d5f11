/*
 * These are one-off UI events for the service tabs: navigation and action requests, error notices
 * sent by the history refresh, and modal requests that carry the merchant or upcoming appointment
 * to show.
 */
package com.ixtatia.mycar.usfeature.history

import com.ixtatia.mycar.usfeature.history.model.UpcomingServiceAppointment
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant

sealed class VehicleServiceTabsUiEvent {
    data object ScheduleService : VehicleServiceTabsUiEvent()
    data object Close : VehicleServiceTabsUiEvent()

    data object Collision : VehicleServiceTabsUiEvent()
    data object NetworkConnectionError : VehicleServiceTabsUiEvent()
    data object GeneralError : VehicleServiceTabsUiEvent()
    data class ShowProviderInfoModal(val merchant: Merchant) : VehicleServiceTabsUiEvent()
    data class ShowScheduledAppointment(val upcomingServiceAppointment: UpcomingServiceAppointment) : VehicleServiceTabsUiEvent()
}
