/*
 * Provides the TRUNK status line. It reports an open decklid as a warning item through the shared
 * builder in StatusWarningProvider.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker

class TrunkWarningProvider  : StatusWarningProvider() {

    override val type = StatusLines.TRUNK

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)

    override fun featureEnabledForVehicle(): Boolean {
        // Both the vehicle access feature flag and the basic remote services check must pass. If
        // either fails, no trunk item is built.
        return featureVisibility.isFeatureVisible("ris-mycar-vehicleaccess") && serviceIdChecker.checkBasicRemoteServices()
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        // The timestamp comes from the same decklid state that isWarningActive tests.
        return status.doors.decklid.state.timestamp()
    }

    // Active only for a valid decklid state that reports the trunk as opened
    override fun isWarningActive(status: VehicleStatus): Boolean {
        val state = status.doors.decklid.state
        // Example: a valid state with a value other than OPENED returns false, so
        // getVehicleWarning returns null.
        return state.isValid() && state.value != null && state.value == OpenStatus.OPENED
    }
}
