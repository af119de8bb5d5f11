package com.ixtatia.mycar.carstatus.domain.vehicle.map.distanceunit

/**
 * The distance unit the vehicle reports its ranges and mileage in.
 */
enum class MappedDistanceUnit {
    UNSPECIFIED_DISTANCE_UNIT,
    KILOMETERS,
    MILES,
}

/** The SDK's distance unit of the same name. */
fun MappedDistanceUnit.convert(): com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit = when (this) {
    MappedDistanceUnit.KILOMETERS -> com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit.KILOMETERS
    MappedDistanceUnit.MILES -> com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit.MILES
    MappedDistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
}
