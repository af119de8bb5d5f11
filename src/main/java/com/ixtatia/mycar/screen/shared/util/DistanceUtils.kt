/*
 * Derives range values from vehicle status for display. getTotalRange turns the tank's overall
 * range into a VehicleProperty and then into text. The threshold methods pick a low-range limit
 * from the fuel type and the unit in UnitProvider. getValueInMeter scales a valet-protect distance
 * to metres. The threshold methods read UnitProvider.distanceUnit on each call, so their results
 * follow whatever unit is set there at that moment.
 */
package com.ixtatia.mycar.screen.shared.util

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.shared.extension.convertToIntAttribute
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectDistanceUnit
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class DistanceUtils {

    /**
     * Returns text only when the range becomes ValidWithUnit; NoValue, Invalid and ValidNoUnit all
     * give null.
     */
    fun getTotalRange(status: VehicleStatus): String? {
        val attribute = status.tank.overallRange.convertToIntAttribute()
        val range: VehicleProperty<Int, DistanceUnit> = if (attribute.isValid) {
            val value = attribute.value
            val unit = attribute.unit
            // Attributes typed with NoUnit carry no unit information
            if (value != null && DistanceUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(value)
            } else if (value != null && unit != null) {
                VehicleProperty.ValidWithUnit(value, unit)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (attribute.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }

        return when (range) {
            is VehicleProperty.ValidWithUnit -> {
                // If the unit's displayValue is non-empty and parses as an Int, that string is
                // returned instead of the value; otherwise the value itself is printed, so a range
                // of 245 gives "245".
                if (range.unit.displayValue.isNotEmpty() && range.unit.displayValue.toIntOrNull() != null) {
                    range.unit.displayValue
                } else {
                    range.value.toInt().toString()
                }
            }
            else -> null
        }
    }

    /**
     * Only ELECTRIC uses the electric thresholds; null and every other fuel type fall through to
     * the general ones.
     */
    fun getRangeThresholdByFuelType(fuelType: FuelType?): Int {
        return when (fuelType) {
            FuelType.ELECTRIC -> getThresholdElectric()
            else -> getThreshold()
        }
    }

    /**
     * Returns 50 for kilometres and 30 for miles; any other unit yields -1, and only
     * UNSPECIFIED_DISTANCE_UNIT also logs a warning.
     */
    private fun getThreshold(): Int {
        return when (UnitProvider.distanceUnit) {
            DistanceUnit.KILOMETERS -> 50
            DistanceUnit.MILES -> 30
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> {
                MyStarLogger.w("SDK delivers unexpected values: UNSPECIFIED_SPEED_DISTANCE_UNIT")
                -1
            }
            else -> -1
        }
    }

    /**
     * Electric thresholds are 2 for kilometres and 1 for miles, with the same -1 fallback and
     * warning rule as getThreshold.
     */
    private fun getThresholdElectric(): Int {
        return when (UnitProvider.distanceUnit) {
            DistanceUnit.KILOMETERS -> 2
            DistanceUnit.MILES -> 1
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> {
                MyStarLogger.w("SDK delivers unexpected values: UNSPECIFIED_SPEED_DISTANCE_UNIT")
                -1
            }
            else -> -1
        }
    }

    fun getValueInMeter(
        value: Double,
        unit: ValetProtectDistanceUnit
    ): Double {
        // Any unit other than MI is treated as kilometres, so 2.0 km gives 2000.0 and 1.0 MI gives
        // the factor itself.
        val unitFactor = if (unit == ValetProtectDistanceUnit.MI) 1609.3442388936337 else 1000.0
        return value * unitFactor
    }
}
