/*
 * The user's chosen display units, with metric and 24-hour defaults, each as an enum nested here.
 * It also holds free-string consumption options whose known values are in ConsumptionUnitOptions.
 * The class is Parcelable, so it can be passed between Android components.
 */
package com.ixtatia.mbmobilesdk.service.userdata.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The units the user wants values shown in.
 */
@Parcelize
data class UnitPreferences(
    val clockHours: ClockHoursUnits = ClockHoursUnits.TYPE_24H,
    val speedDistance: SpeedDistanceUnits = SpeedDistanceUnits.KILOMETERS,
    val consumptionCo: ConsumptionCoUnits = ConsumptionCoUnits.LITERS_PER_100_KILOMETERS,
    val consumptionEv: ConsumptionEvUnits = ConsumptionEvUnits.KILOWATT_HOURS_PER_100_KILOMETERS,
    val consumptionGas: ConsumptionGasUnits = ConsumptionGasUnits.KILOGRAM_PER_100_KILOMETERS,
    val tirePressure: TirePressureUnits = TirePressureUnits.BAR,
    val temperature: TemperatureUnits = TemperatureUnits.CELSIUS,
    val unitOfLength: LengthUnit = LengthUnit.CM,
    val consumptionUnitOptions: List<String> = emptyList()
) : Parcelable {
    enum class ClockHoursUnits { TYPE_12H, TYPE_24H }
    enum class SpeedDistanceUnits { KILOMETERS, MILES }
    /**
     * UK and US miles per gallon are separate because the two gallons differ in size.
     */
    enum class ConsumptionCoUnits { LITERS_PER_100_KILOMETERS, KILOMETERS_PER_LITER, MILES_PER_GALLON_UK, MILES_PER_GALLON_US }
    /**
     * Electric consumption can be given as energy per distance, as distance per energy, or as
     * miles per gallon gasoline equivalent.
     */
    enum class ConsumptionEvUnits {
        KILOWATT_HOURS_PER_100_KILOMETERS,
        KILOMETERS_PER_KILOWATT_HOUR,
        KILOWATT_HOURS_PER_100_MILES,
        MILES_PER_KILOWATT_HOUR,
        MILES_PER_GALLON_GASOLINE_EQUIVALENT
    }
    enum class ConsumptionGasUnits { KILOGRAM_PER_100_KILOMETERS, KILOMETERS_PER_KILOGRAM, MILES_PER_KILOGRAM }
    enum class TirePressureUnits { KILOPASCAL, BAR, POUNDS_PER_SQUARE_INCH }
    enum class TemperatureUnits { CELSIUS, FAHRENHEIT }
    enum class LengthUnit { CM, INCH }

    /** The values of [consumptionUnitOptions]: the kinds of consumption the user's vehicles have. */
    object ConsumptionUnitOptions {
        /**
         * These are plain strings, so consumptionUnitOptions can also hold values not listed here.
         */
        const val FUEL = "FUEL"
        const val ELECTRIC = "ELECTRIC"
        const val LPG = "LPG"
    }
}
