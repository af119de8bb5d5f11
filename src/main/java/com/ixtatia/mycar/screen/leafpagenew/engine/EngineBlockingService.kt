/*
 * Defines the lookup of a single blocking state, or null, from a mapped vehicle status.
 */
package com.ixtatia.mycar.screen.leafpagenew.engine

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState

interface EngineBlockingService {

    fun getBlockingStatus(vehicleStatus: MappedVehicleStatus): BlockingState?
}
