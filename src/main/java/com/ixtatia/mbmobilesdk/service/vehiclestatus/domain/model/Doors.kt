package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/**
 * The doors of the vehicle and their overall state.
 */
data class Doors(
    val frontLeft: Door = Door(),
    val frontRight: Door = Door(),
    val rearLeft: Door = Door(),
    val rearRight: Door = Door(),
    val decklid: Door = Door(),
    val stateOverall: VehicleAttribute<DoorOverallStatus, NoUnit> = initialVehicleAttribute()
)
