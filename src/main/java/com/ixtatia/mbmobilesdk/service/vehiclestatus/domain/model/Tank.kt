package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit

/**
 * Fill levels and ranges of the tanks and the battery.
 */
data class Tank(
    val adBlueLevel: VehicleAttribute<Int, RatioUnit> = initialVehicleAttribute(),
    val adBlueRange: VehicleAttribute<Int, DistanceUnit> = initialVehicleAttribute(),
    val electricLevel: VehicleAttribute<Int, RatioUnit> = initialVehicleAttribute(),
    val electricRange: VehicleAttribute<Int, DistanceUnit> = initialVehicleAttribute(),
    val electricRangeWltp: VehicleAttribute<Int, DistanceUnit> = initialVehicleAttribute(),
    val gasLevel: VehicleAttribute<Double, RatioUnit> = initialVehicleAttribute(),
    val gasRange: VehicleAttribute<Double, DistanceUnit> = initialVehicleAttribute(),
    val liquidLevel: VehicleAttribute<Int, RatioUnit> = initialVehicleAttribute(),
    val liquidRange: VehicleAttribute<Int, DistanceUnit> = initialVehicleAttribute(),
    val overallRange: VehicleAttribute<Double, DistanceUnit> = initialVehicleAttribute()
)
