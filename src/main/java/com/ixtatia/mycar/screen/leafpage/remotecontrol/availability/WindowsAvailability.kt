/*
 * Decides whether the window remote control is shown, using activated service ids, the reported
 * window states and a remote feature flag. Both status checks read the car status flow's current
 * value, and a missing status makes the control unavailable.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.availability

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.WindowState
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsAvailability
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class WindowsAvailability(private val carStatus: CarStatusManager, private val launchDarklyRepository: LaunchDarklyRepository) : RemoteControlsAvailability {
    override fun isAvailable(): Boolean =
        areWindowsServicesActive(carStatus.carStatusFlow.value?.serviceIdStatus) &&
            hasValidAttribute(carStatus.carStatusFlow.value?.vehicleStatus) &&
            launchDarklyRepository.getVisibilityForKey("ris-mystar-remote-control-windows")

    /**
     * Either id on its own is enough for the services check.
     */
    override fun getRelatedServiceIds(): List<Int> =
        listOf(574, 635)

    private fun areWindowsServicesActive(serviceIdStatus: ServiceIdStatus?): Boolean =
        serviceIdStatus?.activatedServiceIds?.containsAnyOf(getRelatedServiceIds().toIntArray()) ?: false

    /**
     * Needs at least one known window state and no flip window. For example, if all four windows
     * report INVALID, the result is false. If the front left window is known but hasFlipWindow is
     * true, the result is also false.
     */
    private fun hasValidAttribute(vehicleStatus: MappedVehicleStatus?): Boolean {
        // A null status means nothing has been received yet, so the result is false.
        vehicleStatus ?: return false
        with(vehicleStatus) {
            val listOfWindowStateObjects =
                listOf(
                    windows.frontLeftWindowState,
                    windows.frontRightWindowState,
                    windows.rearLeftWindowState,
                    windows.rearRightWindowState
                )
            return listOfWindowStateObjects.any {
                    it != WindowState.INVALID
                } && !windows.hasFlipWindow
        }
    }
}
