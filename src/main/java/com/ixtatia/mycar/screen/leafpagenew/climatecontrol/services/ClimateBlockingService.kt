package com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState

/**
 * The vehicle state that blocks a climate control command, or null when none does.
 */
interface ClimateBlockingService {
    fun getBlockingStatus(vehicleStatus: MappedVehicleStatus): BlockingState?
}
