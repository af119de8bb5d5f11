/*
 * Classifies a mapped vehicle status into sunroof states and resolves the blocking condition for
 * it. Each predicate compares the sunroof status with fixed SunroofState values and returns false
 * when the status, its sunroof or the sunroof status is null. The compared values are distinct, so
 * at most one predicate holds at a time.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.sunroof

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.SunroofState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.DoorBlockingHelper

class SunroofStateService(
    private val doorBlockingHelper: DoorBlockingHelper
) {

    fun isOpen(status: MappedVehicleStatus?): Boolean {
        return status?.sunroof?.sunroofStatus == SunroofState.OPENED
    }

    fun isClosed(status: MappedVehicleStatus?): Boolean {
        return status?.sunroof?.sunroofStatus == SunroofState.CLOSED
    }

    fun isVentilate(status: MappedVehicleStatus?): Boolean {
        return status?.sunroof?.sunroofStatus == SunroofState.VENTILATE
    }

    fun isInRunningState(mappedVehicleStatus: MappedVehicleStatus?): Boolean {
        return mappedVehicleStatus?.sunroof?.sunroofStatus == SunroofState.RUNNING
    }

    /**
     * Uses the first blocking state reported on the status itself. DoorBlockingHelper is consulted
     * only when that list is empty, and the result can still be null.
     */
    fun getBlockingConditionState(currentStatus: MappedVehicleStatus): BlockingState? {
        return currentStatus.blockingStates.firstOrNull() ?: doorBlockingHelper.getBlockingConditionState(currentStatus)
    }

    /**
     * A null status returns false here as well, so missing data counts as neither valid nor
     * invalid.
     */
    fun isNotValidState(status: MappedVehicleStatus?) =
        status?.sunroof?.sunroofStatus == SunroofState.INVALID
                ||  status?.sunroof?.sunroofStatus == SunroofState.NO_VALUE
}
