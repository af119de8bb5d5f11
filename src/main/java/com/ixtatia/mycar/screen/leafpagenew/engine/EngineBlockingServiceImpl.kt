/*
 * Returns the first entry of the vehicle status's blocking states, or null when the list is empty.
 * Any later entries are ignored.
 */
package com.ixtatia.mycar.screen.leafpagenew.engine

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState

class EngineBlockingServiceImpl() : EngineBlockingService {

    override fun getBlockingStatus(vehicleStatus: MappedVehicleStatus): BlockingState? =
        vehicleStatus.blockingStates.firstOrNull()
}
