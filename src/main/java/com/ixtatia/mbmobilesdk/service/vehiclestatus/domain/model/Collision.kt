package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/**
 * The last park event that the vehicle registered.
 */
data class Collision(
    val lastParkEvent: VehicleAttribute<Long, ClockHourUnit> = initialVehicleAttribute(),
    val lastParkEventId: VehicleAttribute<Int, NoUnit> = initialVehicleAttribute(),
    val lastParkEventNotConfirmed: VehicleAttribute<LastParkEventState, NoUnit> = initialVehicleAttribute(),
    val parkEventLevel: VehicleAttribute<ParkEventLevel, NoUnit> = initialVehicleAttribute(),
    val parkEventType: VehicleAttribute<ParkEventType, NoUnit> = initialVehicleAttribute(),
    val parkEventSensorStatus: VehicleAttribute<ActiveSelectionState, NoUnit> = initialVehicleAttribute()
)
