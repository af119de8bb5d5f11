/*
 * Builds a MappedTank from the status's tank attributes, keeping each value only when the vehicle
 * marks it valid.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.tank

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import kotlin.math.roundToInt

/** Maps the tank section of a vehicle status; gas values are rounded to whole numbers. */
class TankFactory {

    fun create(vehicleStatus: VehicleStatus): MappedTank = with(vehicleStatus.tank) {
        // Gas values are rounded after the validity check, so a valid 42.5 becomes 43 and an
        // invalid one stays null.
        MappedTank(
            electricLevel = electricLevel.validValue(),
            electricRange = electricRange.validValue(),
            liquidLevel = liquidLevel.validValue(),
            liquidRange = liquidRange.validValue(),
            gasLevel = gasLevel.validValue()?.roundToInt(),
            gasRange = gasRange.validValue()?.roundToInt(),
            adBlueLevel = adBlueLevel.validValue(),
        )
    }

    /**
     * An invalid attribute gives null even when it carries a value, so the mapped field reads as
     * not reported.
     */
    private fun <T> VehicleAttribute<T, *>.validValue(): T? = if (isValid) value else null
}
