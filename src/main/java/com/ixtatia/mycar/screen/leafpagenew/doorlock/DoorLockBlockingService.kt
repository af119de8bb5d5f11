package com.ixtatia.mycar.screen.leafpagenew.doorlock

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState

/**
 * What blocks the door lock commands; null means nothing does.
 */
interface DoorLockBlockingService {

    fun getBlockingStatus(vehicleStatus: MappedVehicleStatus): BlockingState?
}
