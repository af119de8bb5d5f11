package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit

/**
 * The eco score of the current trip.
 */
data class EcoScore(
    val accel: VehicleAttribute<Int, RatioUnit> = initialVehicleAttribute(),
    val bonusRange: VehicleAttribute<Double, DistanceUnit> = initialVehicleAttribute(),
    val const: VehicleAttribute<Int, RatioUnit> = initialVehicleAttribute(),
    val freeWhl: VehicleAttribute<Int, RatioUnit> = initialVehicleAttribute(),
    val total: VehicleAttribute<Int, RatioUnit> = initialVehicleAttribute()
)
