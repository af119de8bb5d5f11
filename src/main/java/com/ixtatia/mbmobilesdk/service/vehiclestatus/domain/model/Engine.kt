package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.TemperatureUnit

/**
 * Engine and remote start state.
 */
data class Engine(
    val ignitionState: VehicleAttribute<IgnitionState, NoUnit> = initialVehicleAttribute(),
    val engineRunningState: VehicleAttribute<RunningState, NoUnit> = initialVehicleAttribute(),
    val remoteStartActiveState: VehicleAttribute<ActiveState, NoUnit> = initialVehicleAttribute(),
    val remoteStartTemperature: VehicleAttribute<Double, TemperatureUnit> = initialVehicleAttribute(),
    val remoteStartEndtime: VehicleAttribute<Long, ClockHourUnit> = initialVehicleAttribute()
)
