/*
 * Turns a vehicle status of the selected vehicle into the widget's status. It reads the current
 * vehicle info, folds the door lock state into a locked, unlocked or unknown summary, and takes
 * each range, level and state of charge only where getValueIfValid yields one.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.status

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DoorLockState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.appwidget.status.model.WidgetLockOverallStatus
import com.ixtatia.ris.enterprise.shared.appwidget.status.model.WidgetVehicleStatus
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid

/**
 * Maps a vehicle status of the selected vehicle to what the widgets show; without a status only
 * the vehicle is known.
 */
class WidgetVehicleStatusMapper(private val vehicleInfoManager: VehicleInfoManager) {

    fun map(vehicleStatus: VehicleStatus?): WidgetVehicleStatus {
        // The vehicle info is read from the manager's current value on each call, so it is set
        // even when no vehicle status is given.
        val vehicleInfo = vehicleInfoManager.vehicleInfoFlow.value
        // With no status, only the vehicle info is filled in: the lock stays UNKNOWN and every
        // range, level and time is null.
        if (vehicleStatus == null) return WidgetVehicleStatus(vehicleInfo = vehicleInfo)
        // Any door lock state that is not one of the four named below, including no valid value,
        // gives UNKNOWN.
        val lockStatus = when (vehicleStatus.vehicle.doorLockState.getValueIfValid()) {
            // Locking from inside and from outside both count as locked, and selective unlocking
            // counts as unlocked.
            DoorLockState.LOCKED_INTERNAL, DoorLockState.LOCKED_EXTERNAL -> WidgetLockOverallStatus.LOCKED
            DoorLockState.UNLOCKED, DoorLockState.UNLOCKED_SELECTIVE -> WidgetLockOverallStatus.UNLOCKED
            else -> WidgetLockOverallStatus.UNKNOWN
        }
        // The distance unit comes from the electric range's unit and falls back to the liquid
        // range's. A vehicle whose electric range has no unit therefore uses the liquid range's
        // unit, and the unit is null only when both are missing.
        return WidgetVehicleStatus(
            vehicleInfo = vehicleInfo,
            lockStatus = lockStatus,
            soc = vehicleStatus.vehicle.soc.getValueIfValid(),
            electricRange = vehicleStatus.tank.electricRange.getValueIfValid(),
            liquidRange = vehicleStatus.tank.liquidRange.getValueIfValid(),
            liquidLevel = vehicleStatus.tank.liquidLevel.getValueIfValid(),
            distanceUnit = (vehicleStatus.tank.electricRange.unit ?: vehicleStatus.tank.liquidRange.unit)?.displayUnit,
            lastUpdatedTime = vehicleStatus.getLatestUpdateTimeByAllVvrAttributes(),
        )
    }
}
