/*
 * Reads the engine field of a mapped vehicle status and answers yes/no questions about it, looks
 * up blocking conditions through EngineBlockingService, and builds engine start and stop commands
 * addressed by the vehicle's finOrVin. Each state query accepts a null status and then returns
 * false, because the safe-call chain yields null, which equals no EngineState.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.engine

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.engine.EngineState
import com.ixtatia.mycar.screen.leafpagenew.engine.EngineBlockingService

class EngineStateService(
    private val engineBlockingService: EngineBlockingService
) {

    fun getEngineState(vehicleStatus: MappedVehicleStatus?) = vehicleStatus?.engine?.running

    fun isRunning(vehicleStatus: MappedVehicleStatus?): Boolean {
        val engineRunning = vehicleStatus?.engine?.running
        // RUNNING and RUNNING_CANT_STOP both count as running, so an engine that is running but
        // cannot be stopped still reports true here.
        return engineRunning == EngineState.RUNNING || engineRunning == EngineState.RUNNING_CANT_STOP
    }

    fun isNotRunning(vehicleStatus: MappedVehicleStatus?): Boolean {
        val engineRunning = vehicleStatus?.engine?.running
        return engineRunning == EngineState.NOT_RUNNING
    }

    fun isNotValidState(vehicleStatus: MappedVehicleStatus?): Boolean {
        val engineRunning = vehicleStatus?.engine?.running
        return engineRunning == EngineState.INVALID
    }

    fun isUnknown(vehicleStatus: MappedVehicleStatus?): Boolean {
        val engineRunning = vehicleStatus?.engine?.running
        return engineRunning == EngineState.UNKNOWN
    }

    fun getBlockingConditionState(currentStatus: MappedVehicleStatus): BlockingState? =
        engineBlockingService.getBlockingStatus(currentStatus)

    /**
     * The start and stop commands carry only the vehicle identifier taken from the given status.
     */
    fun getStartCommand(vehicleStatus: MappedVehicleStatus) =
        VehicleCommand.EngineStart(vehicleStatus.finOrVin)

    fun getStopCommand(vehicleStatus: MappedVehicleStatus) =
        VehicleCommand.EngineStop(vehicleStatus.finOrVin)
}
