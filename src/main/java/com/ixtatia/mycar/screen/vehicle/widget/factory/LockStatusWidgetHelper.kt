/*
 * Turns car state into the lock tile's activation check and displayed content.
 * evaluateDynamicContent looks first at running door commands, then falls back to the doors'
 * overall lock state.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.vehicle.map.doors.DoorOverallLockState
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class LockStatusWidgetHelper {

    /**
     * Returns true if 20 or 669 is among the activated IDs. An empty list gives false.
     */
    fun isServiceActive(activatedServiceIds: List<Int>): Boolean {
        return activatedServiceIds.containsAnyOf(intArrayOf(20, 669))
    }

    fun evaluateDynamicContent(
        carStatus: CarStatus,
        carCommandProcessor: CarCommandProcessor,
        context: Context
    ): WidgetContent = when {
        // Locking is checked before unlocking, and both are checked before door state. So while a
        // DoorsLock command runs, the tile reads "locking" even if the doors still report
        // unlocked.
        carCommandProcessor.isCommandRunning(VehicleCommand.DoorsLock::class) -> WidgetContent(
            value = context.getString(R.string.mystar_widget_vehicle_lock_status_locking)
        )

        carCommandProcessor.isCommandRunning(VehicleCommand.DoorsUnlock::class) -> WidgetContent(
            value = context.getString(R.string.mystar_widget_vehicle_lock_status_unlocking)
        )

        else -> when (carStatus.vehicleStatus.doors.lockStateOverallState) {
            // The inner when is used as an expression and has no else branch, so it must cover
            // every DoorOverallLockState value. Adding a new state requires a new branch here.
            DoorOverallLockState.LOCKED -> WidgetContent(
                value = context.getString(R.string.mystar_widget_vehicle_lock_status_locked),
                warningActive = false
            )

            // An unlocked car is flagged as a warning, which the factory shows as an error.
            DoorOverallLockState.UNLOCKED -> WidgetContent(
                value = context.getString(R.string.mystar_widget_vehicle_lock_status_unlocked),
                warningActive = true
            )

            // Every state without a usable lock reading shows the unavailable text and is also
            // flagged as a warning.
            DoorOverallLockState.UNKNOWN, DoorOverallLockState.INVALID, DoorOverallLockState.NOT_EXISTING, DoorOverallLockState.NO_VALUE -> WidgetContent(
                value = context.getString(R.string.mystar_widget_vehicle_lock_status_unavailable),
                warningActive = true
            )
        }
    }
}
