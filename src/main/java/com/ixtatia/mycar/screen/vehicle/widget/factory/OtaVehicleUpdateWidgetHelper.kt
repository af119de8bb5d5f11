package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.extension.hasUpdates
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper

/**
 * Holds no state. The factory creates it by default, and a different instance can be passed in its
 * place.
 */
class OtaVehicleUpdateWidgetHelper() {

    /**
     * to get the evaluated values for Vehicle ota update widget.
     * @param vehicleStatus the [VehicleStatus] of the current vehicle
     * @param remoteSoftwareUpdateRepository source of the software update information
     * @param widgetViewMapper used to resolve the displayed strings
     * @return evaluatedValues for the Ota Vehicle Update Widget
     */
    fun evaluateEvalues(
        vehicleStatus: VehicleStatus,
        remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository,
        widgetViewMapper: WidgetViewMapper
    ): WidgetContent {
        // One fetch feeds both the displayed text and the information flag, so they always agree.
        val softwareUpdateFetch =
            remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(vehicleStatus.finOrVin)
        // warningActive is always false. An available update is shown as information, never as a
        // warning.
        return WidgetContent(
            value = if (softwareUpdateFetch.hasUpdates()) {
                widgetViewMapper.getString(R.string.mystar_home_widget_vehicle_software_update_updates_available)
            } else {
                widgetViewMapper.getString(R.string.mystar_home_widget_vehicle_software_update_no_updates_available)
            },
            warningActive = false,
            isInformation = softwareUpdateFetch.hasUpdates()
        )
    }
}
