/*
 * Answers questions about the windows overall state of a mapped vehicle status and chooses the
 * blocking condition to report. Each predicate reads windows.windowsOverallState through safe
 * calls, so a null status or null windows yields null, which matches no listed value and returns
 * false.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.windows

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.WindowsOverallState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.DoorBlockingHelper

class WindowsStateService(private val doorBlockingHelper: DoorBlockingHelper) {
    fun areOpen(status: MappedVehicleStatus?): Boolean {
        return status?.windows?.windowsOverallState in listOf(
            WindowsOverallState.OPEN,
            WindowsOverallState.COMPLETELY_OPEN
        )
    }

    fun areClosed(status: MappedVehicleStatus?): Boolean {
        return status?.windows?.windowsOverallState == WindowsOverallState.CLOSED
    }

    fun inVentilationState(status: MappedVehicleStatus?): Boolean {
        return status?.windows?.windowsOverallState in listOf(WindowsOverallState.AIRING)
    }

    fun isInRunningState(status: MappedVehicleStatus?): Boolean {
        return status?.windows?.windowsOverallState in listOf(WindowsOverallState.RUNNING)
    }

    /**
     * Prefers the first entry of the status's own blockingStates; only when that list is empty
     * does it ask doorBlockingHelper.
     */
    fun getBlockingConditionState(vehicleStatus: MappedVehicleStatus): BlockingState? =
        vehicleStatus.blockingStates.firstOrNull()
            ?: doorBlockingHelper.getBlockingConditionState(vehicleStatus)

    /**
     * Both INVALID and NO_VALUE count as not valid; a null status does not.
     */
    fun isNotValidState(status: MappedVehicleStatus?) =
        status?.windows?.windowsOverallState == WindowsOverallState.INVALID ||
            status?.windows?.windowsOverallState == WindowsOverallState.NO_VALUE
}
