package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/**
 * Auxiliary heating of the vehicle.
 */
data class Auxheat(
    val activeState: VehicleAttribute<ActiveState, NoUnit> = initialVehicleAttribute(),
    val runtime: VehicleAttribute<Int, ClockHourUnit> = initialVehicleAttribute(),
    val state: VehicleAttribute<AuxheatState, NoUnit> = initialVehicleAttribute(),
    val time1: VehicleAttribute<Int, ClockHourUnit> = initialVehicleAttribute(),
    val time2: VehicleAttribute<Int, ClockHourUnit> = initialVehicleAttribute(),
    val time3: VehicleAttribute<Int, ClockHourUnit> = initialVehicleAttribute(),
    val timeSelection: VehicleAttribute<AuxheatTimeSelectionState, NoUnit> = initialVehicleAttribute(),
    val warnings: VehicleAttribute<AuxheatWarnings, NoUnit> = initialVehicleAttribute()
)
