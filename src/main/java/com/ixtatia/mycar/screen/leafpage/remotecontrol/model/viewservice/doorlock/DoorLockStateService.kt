/*
 * Reads the doors' overall lock state from a mapped vehicle status and builds the door lock and
 * unlock commands for that vehicle. Every lock check goes through getLockState, so a missing
 * status or lock state counts as UNKNOWN. Blocking reasons come first from the status's own
 * blocking states, then from DoorBlockingHelper's open-door check.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.doorlock

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.DoorBlockingHelper
import com.ixtatia.mycar.carstatus.domain.vehicle.map.doors.DoorOverallLockState
import com.ixtatia.mycar.shared.extension.mapLockOverallState

/**
 * The doors' overall lock state, the lock and unlock commands, and what blocks them.
 */
class DoorLockStateService(private val blockingService: DoorBlockingHelper) {

    /**
     * A null anywhere along status, vehicle status, vehicle or door lock state yields UNKNOWN,
     * never null.
     */
    fun getLockState(status: MappedVehicleStatus?): DoorOverallLockState =
        status?.vehicleStatus?.vehicle?.doorLockState?.mapLockOverallState() ?: DoorOverallLockState.UNKNOWN

    /**
     * Gives false for a null status, since UNKNOWN is neither locked nor unlocked.
     */
    fun isLocked(status: MappedVehicleStatus?) = getLockState(status) == DoorOverallLockState.LOCKED

    fun isUnlocked(status: MappedVehicleStatus?) = getLockState(status) == DoorOverallLockState.UNLOCKED

    /**
     * Only INVALID and NO_VALUE count here; UNKNOWN does not, so a null status gives false from
     * all three checks.
     */
    fun isNotValidState(status: MappedVehicleStatus?) =
        getLockState(status) in listOf(DoorOverallLockState.INVALID, DoorOverallLockState.NO_VALUE)

    /**
     * Both commands address the vehicle by the status's finOrVin.
     */
    fun getLockCommand(status: MappedVehicleStatus) = VehicleCommand.DoorsLock(status.finOrVin)

    fun getUnlockCommand(status: MappedVehicleStatus) = VehicleCommand.DoorsUnlock(status.finOrVin)

    /**
     * The first blocking state reported in the status wins; the doors are asked only when there is none.
     */
    fun getBlockingConditionState(currentStatus: MappedVehicleStatus): BlockingState? =
        currentStatus.blockingStates.firstOrNull() ?: blockingService.getBlockingConditionState(currentStatus)
}
