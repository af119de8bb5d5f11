package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/**
 * Open and lock state of one door.
 */
data class Door(
    val state: VehicleAttribute<OpenStatus, NoUnit> = initialVehicleAttribute(),
    val lockStatus: VehicleAttribute<LockStatus, NoUnit> = initialVehicleAttribute()
)
