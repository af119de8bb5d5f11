/*
 * Flags the fuel flap line when the fuelFlapStatus extension on VehicleStatus equals
 * FuelFlapComponent.FLAP_OPEN. Like the engine hood line, it is gated by the vehicle-access toggle
 * and the basic remote services check.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.FuelFlapComponent
import com.ixtatia.mycar.shared.extension.fuelFlapStatus

class FuelFlapWarningProvider : StatusWarningProvider() {

    override val type: StatusLines
        get() = StatusLines.FUEL_FLAP

    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible("ris-mycar-vehicleaccess") &&
                serviceIdChecker.checkBasicRemoteServices()

    override fun isWarningActive(status: VehicleStatus) =
        status.fuelFlapStatus == FuelFlapComponent.FLAP_OPEN

    /**
     * Uses the raw fuelFlapState timestamp, while the active check goes through the fuelFlapStatus
     * extension.
     */
    override fun getUpdateTime(status: VehicleStatus) =
        status.vehicle.fuelFlapState.timestamp()

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)
}
