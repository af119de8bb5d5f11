/*
 * Finds the first valid attribute that carries a display unit and maps that unit to
 * MappedDistanceUnit.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.distanceunit

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit

/**
 * Reads the distance unit from the vehicle's mileage, else from its ranges.
 */
class DistanceUnitFactory {

    fun create(vehicleStatus: VehicleStatus): MappedDistanceUnit {
        // The list order sets priority: odometer, then electric range, then liquid range. An
        // invalid attribute is skipped even if it has a unit.
        val unit = listOf(
            vehicleStatus.vehicle.odo,
            vehicleStatus.tank.electricRange,
            vehicleStatus.tank.liquidRange,
        ).firstNotNullOfOrNull { attribute -> attribute.unit?.displayUnit?.takeIf { attribute.isValid } }
        // Any other unit, or none at all, gives UNSPECIFIED_DISTANCE_UNIT.
        return when (unit) {
            DistanceUnit.KILOMETERS -> MappedDistanceUnit.KILOMETERS
            DistanceUnit.MILES -> MappedDistanceUnit.MILES
            else -> MappedDistanceUnit.UNSPECIFIED_DISTANCE_UNIT
        }
    }
}
