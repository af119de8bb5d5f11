package com.ixtatia.mycar.carstatus.domain.vehicle.map.distanceunit

/**
 * The distance unit the vehicle reports its ranges and mileage in.
 */
enum class MappedDistanceUnit {
    UNSPECIFIED_DISTANCE_UNIT,
    KILOMETERS,
    MILES,
}
