/*
 * Puts the climate services behind one precondition-focused API. Running state and start and stop
 * commands come from ClimateViewCommandStateService, and blocking state comes from
 * ClimateBlockingService. Only the invalid-state check is computed here.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.ActiveState
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.ClimateBlockingService
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.ClimateViewCommandStateService

/**
 * Provides different states related to precondition service.
 */
@Suppress("MethodOverloading")
class PreconditionStateService(
    private val climateViewCommandStateService: ClimateViewCommandStateService,
    private val climateBlockingService: ClimateBlockingService
) {

    /**
     * Passes the nullable result of the blocking service through unchanged.
     */
    fun getBlockingConditionState(vehicleStatus: MappedVehicleStatus): BlockingState? =
        climateBlockingService.getBlockingStatus(vehicleStatus)

    /**
     * A null status, null zev or null precondNow returns false, so missing data counts as valid.
     * The result is true only when both precondNow and precondActive are INVALID; one INVALID flag
     * alone returns false.
     */
    fun isNotValidState(vehicleStatus: MappedVehicleStatus?): Boolean {
        val precondNow = vehicleStatus?.zev?.precondNow ?: return false
        return precondNow == ActiveState.INVALID &&
            vehicleStatus.zev.precondActive == ActiveState.INVALID
    }

    fun isRunning(status: MappedVehicleStatus): Boolean {
        return climateViewCommandStateService.isActivated(status)
    }

    fun getStopCommands(status: MappedVehicleStatus): List<VehicleCommand<out VehicleCommandError>> {
        return climateViewCommandStateService.getStopCommands(status)
    }

    fun getStartCommands(status: MappedVehicleStatus): List<VehicleCommand<out VehicleCommandError>> {
        return climateViewCommandStateService.getStartCommands(status)
    }
}
