package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/**
 * Position of the vehicle.
 */
data class Location(
    val heading: VehicleAttribute<Double, NoUnit> = initialVehicleAttribute(),
    val latitude: VehicleAttribute<Double, NoUnit> = initialVehicleAttribute(),
    val longitude: VehicleAttribute<Double, NoUnit> = initialVehicleAttribute(),
    val altitude: VehicleAttribute<Double, DistanceUnit> = initialVehicleAttribute(),
    val positionErrorState: VehicleAttribute<VehicleLocationErrorState, NoUnit> = initialVehicleAttribute(),
    val proximityCalculationRequired: VehicleAttribute<RequiredState, NoUnit> = initialVehicleAttribute()
)
