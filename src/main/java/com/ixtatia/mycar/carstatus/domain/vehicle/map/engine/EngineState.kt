package com.ixtatia.mycar.carstatus.domain.vehicle.map.engine

/**
 * The engine: running after a remote start (RUNNING), running after a start in the car, which the
 * app can't stop (RUNNING_CANT_STOP), not running, unknown, or invalid.
 */
enum class EngineState {
    RUNNING,
    RUNNING_CANT_STOP,
    NOT_RUNNING,
    UNKNOWN,
    INVALID
}
