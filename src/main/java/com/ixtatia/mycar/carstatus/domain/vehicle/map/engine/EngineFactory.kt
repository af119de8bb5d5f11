/*
 * Turns the engine's running state, together with whether a remote start is active, into one
 * EngineState inside MappedEngine.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.engine

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RunningState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Maps the vehicle's engine: a running engine that was not started remotely can't be stopped from
 * the app.
 */
class EngineFactory {

    fun create(vehicleStatus: VehicleStatus): MappedEngine = with(vehicleStatus.engine) {
        MappedEngine(
            when {
                // No value is checked before validity, so an absent attribute is UNKNOWN, not
                // INVALID.
                engineRunningState.isNoValue -> EngineState.UNKNOWN
                !engineRunningState.isValid -> EngineState.INVALID
                else -> when (engineRunningState.value) {
                    RunningState.RUNNING ->
                        if (remoteStartActiveState.isValid && remoteStartActiveState.value == ActiveState.ACTIVE) {
                            EngineState.RUNNING
                        } else {
                            EngineState.RUNNING_CANT_STOP
                        }
                    RunningState.NOT_RUNNING -> EngineState.NOT_RUNNING
                    RunningState.UNKNOWN, null -> EngineState.UNKNOWN
                }
            }
        )
    }
}
