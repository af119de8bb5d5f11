/*
 * Flags the lock line when the vehicleLockStatus extension reports VehicleLockComponent.UNLOCKED,
 * gated by the vehicle-lock toggle and the basic remote services check.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.shared.extension.vehicleLockStatus
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class LockWarningProvider : StatusWarningProvider() {

    override val type: StatusLines
        get() = StatusLines.LOCK

    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible("ris-mycar-vehiclelock") &&
                serviceIdChecker.checkBasicRemoteServices()

    override fun isWarningActive(status: VehicleStatus) =
        status.vehicleLockStatus.type == VehicleLockComponent.UNLOCKED

    /**
     * The time draws on two sources, the door lock state and the overall door state, merged by
     * TimeUtils.LatestUpdate.from, rather than on a single field as the other providers do.
     */
    override fun getUpdateTime(status: VehicleStatus) =
        TimeUtils.LatestUpdate.from(
            status.vehicle.doorLockState.timestamp(),
            status.doors.stateOverall.timestamp()
        )

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)
}
