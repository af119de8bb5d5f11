/*
 * Supplies the home tab status line warning that every remote key is deactivated, using the shared
 * default item builder and the keyline activation timestamp as the update time. It is enabled only
 * when the "ris-mycar-key-activation" visibility key and the basic remote services check both
 * pass.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeylineActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.shared.extension.keyLineActivationProperty
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class RemoteKeyDeactivationWarningProvider : StatusWarningProvider() {

    override val type: StatusLines = StatusLines.REMOTE_KEY_DEACTIVATION

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-key-activation") &&
                serviceIdChecker.checkBasicRemoteServices()
    }

    override fun isWarningActive(status: VehicleStatus): Boolean {
        val keyLineActivation = status.keyLineActivationProperty
        // Warn only when the property is valid and all keys are deactivated
        return keyLineActivation is VehicleProperty.ValidNoUnit &&
                keyLineActivation.value.state == KeylineActivationState.ALL_DEACTIVATED
    }

    /**
     * Reads the raw attribute timestamp from status.vehicle rather than from the mapped property,
     * so a time is returned even when the warning is inactive.
     */
    override fun getUpdateTime(status: VehicleStatus): Long? {
        return status.vehicle.keylineActivation.timestamp()
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return buildDefaultWarningItem(status)
    }
}
