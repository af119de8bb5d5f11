/*
 * Decides whether the remote engine start/stop action is blocked for a vehicle status. It combines
 * the remote engine state mapped from the status with the default blocking state from
 * BlockingHelper. It then applies a rule chosen by whether the engine is currently running.
 */
package com.ixtatia.mycar.screen.leafpage.shared.blocking

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.engine.EngineState
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState
import com.ixtatia.mycar.shared.extension.mapToRemoteEngineState

object EngineBlockingHelper {

    private val COMBINED_IGNITION_BLOCKING_STATES = listOf(
        BlockingState.IGNITION_ACCESSORY,
        BlockingState.IGNITION_ON
    )

    fun canStopEngine(remoteEngineState: RemoteEngineState) =
        remoteEngineState == RemoteEngineState.VALUE_RUNNING_CAN_STOP

    fun canStartEngine(remoteEngineState: RemoteEngineState) =
        remoteEngineState in listOf(
            RemoteEngineState.VALUE_NOT_RUNNING_CAN_START,
            RemoteEngineState.NO_VALUE_ENGINE_RUNNING,
            RemoteEngineState.NO_VALUE_BOTH_ENGINE_STATE,
            RemoteEngineState.UNKNOWN
        )

    fun startOrStopIsBlocked(status: MappedVehicleStatus): Boolean {
        val remoteEngineState = status.vehicleStatus.mapToRemoteEngineState()
        val blockingState = BlockingHelper.checkDefaultBlockingState(status.vehicleStatus)

        return when (status.engine.running) {
            EngineState.RUNNING -> {
                // While the engine runs, ignition blocking states are ignored. For example,
                // IGNITION_ON with VALUE_RUNNING_CAN_STOP gives false, but
                // STARTER_BATTERY_CRITICAL gives true.
                val stateToConsider = if (blockingState in COMBINED_IGNITION_BLOCKING_STATES) null else blockingState
                val combinedIgnitionIsSet = blockingState in COMBINED_IGNITION_BLOCKING_STATES
                !canStopEngine(remoteEngineState) || (combinedIgnitionIsSet.not() && stateToConsider != null)
            }
            // When the engine is not running or unknown, the remote state must allow a start and
            // no blocking state of any kind may be present.
            EngineState.NOT_RUNNING -> !canStartEngine(remoteEngineState) || blockingState != null
            // For this state and INVALID, the remote engine state is not checked; only a blocking
            // state blocks.
            EngineState.RUNNING_CANT_STOP -> blockingState != null
            EngineState.UNKNOWN -> !canStartEngine(remoteEngineState) || blockingState != null
            EngineState.INVALID -> blockingState != null
        }
    }
}
