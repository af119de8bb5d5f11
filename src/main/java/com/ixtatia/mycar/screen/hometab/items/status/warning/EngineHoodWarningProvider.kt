/*
 * Flags the engine hood line when the hood status, mapped through mapOpenState, is OPENED, and
 * takes the update time from that same hood status. The line is offered only when the
 * vehicle-access toggle is on and serviceIdChecker.checkBasicRemoteServices() passes.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.shared.extension.mapOpenState

class EngineHoodWarningProvider : StatusWarningProvider() {

    override val type: StatusLines
        get() = StatusLines.ENGINE_HOOD

    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible("ris-mycar-vehicleaccess") &&
                serviceIdChecker.checkBasicRemoteServices()

    /**
     * Any mapped state other than OPENED gives no warning.
     */
    override fun isWarningActive(status: VehicleStatus) =
        status.vehicle.engineHoodStatus.mapOpenState() == OpenStatus.OPENED

    override fun getUpdateTime(status: VehicleStatus) =
        status.vehicle.engineHoodStatus.timestamp()

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)
}
