package com.ixtatia.mycar.screen.leafpagenew.doorlock

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState

class DoorsLockBlockingServiceImpl : DoorLockBlockingService {

    /**
     * The first blocking state the vehicle reports; none gives null.
     */
    override fun getBlockingStatus(vehicleStatus: MappedVehicleStatus): BlockingState? =
        vehicleStatus.blockingStates.firstOrNull()
}
