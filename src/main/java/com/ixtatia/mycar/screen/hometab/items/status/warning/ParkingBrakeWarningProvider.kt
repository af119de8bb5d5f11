/*
 * Decides whether the home tab status list should warn about the parking brake. The warning is
 * active when the brake reads inactive while the ignition is off or locked, and the line itself
 * comes from the shared default builder. The feature needs the "ris-mycar-parkingbrake" visibility
 * key and the basic remote services check to pass.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.shared.extension.isIgnitionStateLock
import com.ixtatia.mycar.shared.extension.isIgnitionStateOff
import com.ixtatia.mycar.shared.extension.isParkingBrakeInactive

class ParkingBrakeWarningProvider : StatusWarningProvider() {

    override val type: StatusLines = StatusLines.PARKING_BRAKE

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-parkingbrake") &&
                serviceIdChecker.checkBasicRemoteServices()
    }

    /**
     * Both parts must hold, so an inactive brake with the ignition in any state other than off or
     * lock produces no warning.
     */
    override fun isWarningActive(status: VehicleStatus): Boolean {
        return status.isParkingBrakeInactive() &&
                (status.isIgnitionStateOff || status.isIgnitionStateLock)
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        return status.vehicle.parkBrakeStatus.timestamp()
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return buildDefaultWarningItem(status)
    }
}
