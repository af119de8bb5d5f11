/*
 * Provides the WIPER_FLUID status line. A low washer fluid signal becomes a warning item through
 * the shared builder in StatusWarningProvider.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker

class WiperFluidWarningProvider : StatusWarningProvider() {
    override val type = StatusLines.WIPER_FLUID

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)

    override fun featureEnabledForVehicle(): Boolean {
        // The item needs both the washer fluid feature flag and the basic remote services check.
        // If either fails, no item is built.
        return featureVisibility.isFeatureVisible("ris-mycar-washerfluid") && serviceIdChecker.checkBasicRemoteServices()
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        // The update time is read from the same washWater field that isWarningActive inspects.
        return status.warnings.washWater.timestamp()
    }

    // Active only for a valid wash water warning that is switched on
    override fun isWarningActive(status: VehicleStatus): Boolean {
        val washWater = status.warnings.washWater
        // Example: a valid washWater with a value other than ON returns false, so
        // getVehicleWarning returns null.
        return washWater.isValid() && washWater.value != null && washWater.value == OnOffState.ON
    }
}
