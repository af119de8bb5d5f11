package com.ixtatia.mycar.carstatus.domain.vehicle.map.engine

/**
 * The engine in the vehicle status.
 */
data class MappedEngine(val running: EngineState)
