/*
 * Decides what a trip-data widget shows by counting low-range and low-level warning conditions for
 * the vehicle's fuel type. evaluateWidgetContent asks fillRangeSection for that count.
 * fillRangeSection dispatches on the fuel type to one per-type method. Each of those wraps raw
 * status attributes into VehicleProperty values and, only when every needed one is valid with a
 * unit, passes them to fillRangeLevel or fillComplexRangeLevel. A count of zero falls back to the
 * formatted odometer reading, one gives a single warning text, and two or more give a
 * multiple-warnings text. No mutable state is kept, so each result depends only on the status
 * passed in and what the two injected collaborators report at call time.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.shared.extension.convertToIntAttribute
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * The fuel type read from vehicleCapabilitiesProvider picks the calculation path.
 * specialCarConditionsChecker only matters on the fuel-cell, plug-in and hybrid paths.
 */
class TripDataWidgetHelper(
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val specialCarConditionsChecker: SpecialCarConditionsChecker
) {

    /**
     * Returns the text to show plus a flag telling the caller whether that text is a warning
     * rather than the odometer. For example, a combustion car in kilometres with 40 km range and
     * 15% fuel yields count 1, so the single journey warning is shown with the flag true.
     */
    fun evaluateWidgetContent(status: VehicleStatus, viewMapper: WidgetViewMapper): WidgetContent {
        val fillRangeSection = fillRangeSection(status)
        // The count is zero or the size of a filtered list, so it is never negative and any
        // non-zero value means a warning is shown.
        val isFillRangeSection = fillRangeSection > 0
        val value = when (fillRangeSection) {
            // The odometer is formatted only when no condition holds, which includes every case
            // where data was missing or units were unusable.
            0 -> getValueForMileage(status.vehicle.odo, viewMapper)
            // A count of exactly one gets the single warning text. Every higher count, up to four
            // on the fuel-cell and hybrid paths, uses the multiple-warnings text.
            1 -> viewMapper.formatJourneyWarning()
            else -> viewMapper.formatJourneyMultipleWarnings()
        }
        return WidgetContent(value, isFillRangeSection)
    }

    /**
     * Returns the number of active warning conditions for the current fuel type. Fuel types not
     * listed here always yield 0, which leads to the odometer being shown.
     */
    private fun fillRangeSection(status: VehicleStatus): Int {
        // with makes vehicleFuelType resolve against the provider, so the fuel type is read again
        // on every evaluation.
        with (vehicleCapabilitiesProvider) {
            return when (vehicleFuelType) {
                FuelType.COMBUSTION -> combustionRange(status)
                FuelType.ELECTRIC -> electricRange(status)
                FuelType.FUEL_CELL -> fuelCellRange(status)
                // Plug-in and hybrid share one path that looks at both the liquid and the electric
                // side.
                FuelType.PLUGIN, FuelType.HYBRID -> pluginHybridRange(status)
                else -> 0
            }
        }
    }

    /**
     * Combustion path: compares the overall range and the liquid fuel level against the fuel
     * thresholds, returning 0 unless both readings are valid and carry a unit.
     */
    private fun combustionRange(status: VehicleStatus): Int {
        val overAllRange = status.tank.overallRange.convertToIntAttribute()
        // Only the ValidWithUnit outcome, which needs both a value and a unit, lets the
        // calculation proceed. NoValue, Invalid and ValidNoUnit all end in 0 below. The same
        // mapping is repeated for every reading in this class.
        val overAllRangeProp: VehicleProperty<Int, DistanceUnit> = when {
            overAllRange.isValid() -> when {
                overAllRange.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(overAllRange.value!!)
                overAllRange.value != null && overAllRange.unit != null ->
                    VehicleProperty.ValidWithUnit(overAllRange.value!!, overAllRange.unit!!)
                else -> VehicleProperty.Invalid()
            }
            overAllRange.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // liquidLevel is mapped without convertToIntAttribute; its value must already fit the Int
        // property type declared below.
        val fuelLevel = status.tank.liquidLevel
        val fuelLevelProp: VehicleProperty<Int, RatioUnit> = when {
            fuelLevel.isValid() -> when {
                fuelLevel.value != null && RatioUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(fuelLevel.value!!)
                fuelLevel.value != null && fuelLevel.unit != null ->
                    VehicleProperty.ValidWithUnit(fuelLevel.value!!, fuelLevel.unit!!)
                else -> VehicleProperty.Invalid()
            }
            fuelLevel.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // The checks use star projections because generic arguments are erased at runtime. The
        // casts below are therefore unchecked and rely on the declared types of the two
        // properties.
        if (overAllRangeProp is VehicleProperty.ValidWithUnit<*, *>
            && fuelLevelProp is VehicleProperty.ValidWithUnit<*, *>) {
            // Combustion uses the fuel range thresholds, 50 km or 30 miles.
            return fillRangeLevel(
                overAllRangeProp as VehicleProperty.ValidWithUnit<Int, DistanceUnit>,
                fuelLevelProp as VehicleProperty.ValidWithUnit<Int, RatioUnit>,
                FUEL_FILL_RANGE_KM, FUEL_FILL_RANGE_MILES)
        }
        // Missing, invalid or unit-less data counts as no warning rather than as an error.
        return 0
    }

    /**
     * Electric path: same shape as the combustion path, but it pairs the overall range with the
     * state of charge and uses the much lower electric range thresholds.
     */
    private fun electricRange(status: VehicleStatus): Int {
        val overAllRange = status.tank.overallRange.convertToIntAttribute()
        val overAllRangeProp: VehicleProperty<Int, DistanceUnit> = when {
            overAllRange.isValid() -> when {
                overAllRange.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(overAllRange.value!!)
                overAllRange.value != null && overAllRange.unit != null ->
                    VehicleProperty.ValidWithUnit(overAllRange.value!!, overAllRange.unit!!)
                else -> VehicleProperty.Invalid()
            }
            overAllRange.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // State of charge is read from the vehicle part of the status, not the tank.
        val soc = status.vehicle.soc
        val socProp: VehicleProperty<Int, RatioUnit> = when {
            soc.isValid() -> when {
                soc.value != null && RatioUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(soc.value!!)
                soc.value != null && soc.unit != null ->
                    VehicleProperty.ValidWithUnit(soc.value!!, soc.unit!!)
                else -> VehicleProperty.Invalid()
            }
            soc.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        if (overAllRangeProp is VehicleProperty.ValidWithUnit<*, *>
            && socProp is VehicleProperty.ValidWithUnit<*, *>) {
            // Electric thresholds are 2 km or 1 mile. A battery car reporting 1 km left flags
            // range, while 3 km does not.
            return fillRangeLevel(
                overAllRangeProp as VehicleProperty.ValidWithUnit<Int, DistanceUnit>,
                socProp as VehicleProperty.ValidWithUnit<Int, RatioUnit>,
                ELECTRIC_FILL_RANGE_KM, ELECTRIC_FILL_RANGE_MILES)
        }
        return 0
    }

    /**
     * Fuel-cell path: gathers five readings and needs all of them valid with a unit before
     * counting; any gap returns 0.
     */
    private fun fuelCellRange(status: VehicleStatus): Int {
        // gasRange only gates the calculation. It must be ValidWithUnit, but its value is not
        // passed to fillComplexRangeLevel.
        val gasRange = status.tank.gasRange.convertToIntAttribute()
        val gasRangeProp: VehicleProperty<Int, DistanceUnit> = when {
            gasRange.isValid() -> when {
                gasRange.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(gasRange.value!!)
                gasRange.value != null && gasRange.unit != null ->
                    VehicleProperty.ValidWithUnit(gasRange.value!!, gasRange.unit!!)
                else -> VehicleProperty.Invalid()
            }
            gasRange.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // The fuel level here is the tank's gas level converted to an Int attribute, whereas the
        // plug-in and hybrid path uses the liquid level.
        val fuelLevel = status.tank.gasLevel.convertToIntAttribute()
        val fuelLevelProp: VehicleProperty<Int, RatioUnit> = when {
            fuelLevel.isValid() -> when {
                fuelLevel.value != null && RatioUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(fuelLevel.value!!)
                fuelLevel.value != null && fuelLevel.unit != null ->
                    VehicleProperty.ValidWithUnit(fuelLevel.value!!, fuelLevel.unit!!)
                else -> VehicleProperty.Invalid()
            }
            fuelLevel.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        val electricRange = status.tank.electricRange
        val electricRangeProp: VehicleProperty<Int, DistanceUnit> = when {
            electricRange.isValid() -> when {
                electricRange.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(electricRange.value!!)
                electricRange.value != null && electricRange.unit != null ->
                    VehicleProperty.ValidWithUnit(electricRange.value!!, electricRange.unit!!)
                else -> VehicleProperty.Invalid()
            }
            electricRange.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        val soc = status.vehicle.soc
        val socProp: VehicleProperty<Int, RatioUnit> = when {
            soc.isValid() -> when {
                soc.value != null && RatioUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(soc.value!!)
                soc.value != null && soc.unit != null ->
                    VehicleProperty.ValidWithUnit(soc.value!!, soc.unit!!)
                else -> VehicleProperty.Invalid()
            }
            soc.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // The overall range, not the gas range, supplies the figure compared against the fuel
        // range thresholds.
        val overAllRange = status.tank.overallRange.convertToIntAttribute()
        val overAllRangeProp: VehicleProperty<Int, DistanceUnit> = when {
            overAllRange.isValid() -> when {
                overAllRange.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(overAllRange.value!!)
                overAllRange.value != null && overAllRange.unit != null ->
                    VehicleProperty.ValidWithUnit(overAllRange.value!!, overAllRange.unit!!)
                else -> VehicleProperty.Invalid()
            }
            overAllRange.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        if (gasRangeProp is VehicleProperty.ValidWithUnit<*, *>
            && fuelLevelProp is VehicleProperty.ValidWithUnit<*, *>
            && electricRangeProp is VehicleProperty.ValidWithUnit<*, *>
            && socProp is VehicleProperty.ValidWithUnit<*, *>
            && overAllRangeProp is VehicleProperty.ValidWithUnit<*, *>) {
            // The checker is passed in so the electric range condition can be left out for cars
            // with a low capacity battery.
            return fillComplexRangeLevel(
                overAllRangeProp as VehicleProperty.ValidWithUnit<Int, DistanceUnit>,
                electricRangeProp as VehicleProperty.ValidWithUnit<Int, DistanceUnit>,
                fuelLevelProp as VehicleProperty.ValidWithUnit<Int, RatioUnit>,
                socProp as VehicleProperty.ValidWithUnit<Int, RatioUnit>,
                specialCarConditionsChecker
            )
        }
        return 0
    }

    /**
     * Plug-in and hybrid path: identical checks to the fuel-cell path, except that the liquid
     * range and liquid level take the place of the gas readings.
     */
    private fun pluginHybridRange(status: VehicleStatus): Int {
        // liquidRange, like gasRange on the fuel-cell path, must be valid but does not feed the
        // count.
        val gasRange = status.tank.liquidRange
        val gasRangeProp: VehicleProperty<Int, DistanceUnit> = when {
            gasRange.isValid() -> when {
                gasRange.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(gasRange.value!!)
                gasRange.value != null && gasRange.unit != null ->
                    VehicleProperty.ValidWithUnit(gasRange.value!!, gasRange.unit!!)
                else -> VehicleProperty.Invalid()
            }
            gasRange.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        val fuelLevel = status.tank.liquidLevel
        val fuelLevelProp: VehicleProperty<Int, RatioUnit> = when {
            fuelLevel.isValid() -> when {
                fuelLevel.value != null && RatioUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(fuelLevel.value!!)
                fuelLevel.value != null && fuelLevel.unit != null ->
                    VehicleProperty.ValidWithUnit(fuelLevel.value!!, fuelLevel.unit!!)
                else -> VehicleProperty.Invalid()
            }
            fuelLevel.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        val electricRange = status.tank.electricRange
        val electricRangeProp: VehicleProperty<Int, DistanceUnit> = when {
            electricRange.isValid() -> when {
                electricRange.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(electricRange.value!!)
                electricRange.value != null && electricRange.unit != null ->
                    VehicleProperty.ValidWithUnit(electricRange.value!!, electricRange.unit!!)
                else -> VehicleProperty.Invalid()
            }
            electricRange.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        val soc = status.vehicle.soc
        val socProp: VehicleProperty<Int, RatioUnit> = when {
            soc.isValid() -> when {
                soc.value != null && RatioUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(soc.value!!)
                soc.value != null && soc.unit != null ->
                    VehicleProperty.ValidWithUnit(soc.value!!, soc.unit!!)
                else -> VehicleProperty.Invalid()
            }
            soc.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        val overAllRange = status.tank.overallRange.convertToIntAttribute()
        val overAllRangeProp: VehicleProperty<Int, DistanceUnit> = when {
            overAllRange.isValid() -> when {
                overAllRange.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(overAllRange.value!!)
                overAllRange.value != null && overAllRange.unit != null ->
                    VehicleProperty.ValidWithUnit(overAllRange.value!!, overAllRange.unit!!)
                else -> VehicleProperty.Invalid()
            }
            overAllRange.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // All five properties must be ValidWithUnit. A single NoValue reading, such as a missing
        // state of charge, makes the whole result 0.
        if (gasRangeProp is VehicleProperty.ValidWithUnit<*, *>
            && fuelLevelProp is VehicleProperty.ValidWithUnit<*, *>
            && electricRangeProp is VehicleProperty.ValidWithUnit<*, *>
            && socProp is VehicleProperty.ValidWithUnit<*, *>
            && overAllRangeProp is VehicleProperty.ValidWithUnit<*, *>) {
            return fillComplexRangeLevel(
                overAllRangeProp as VehicleProperty.ValidWithUnit<Int, DistanceUnit>,
                electricRangeProp as VehicleProperty.ValidWithUnit<Int, DistanceUnit>,
                fuelLevelProp as VehicleProperty.ValidWithUnit<Int, RatioUnit>,
                socProp as VehicleProperty.ValidWithUnit<Int, RatioUnit>,
                specialCarConditionsChecker
            )
        }
        return 0
    }

    /**
     * Return the count for checking if fuel is filled or not.
     */
    private fun fillRangeLevel(
        overAllRangeProperty: VehicleProperty.ValidWithUnit<Int, DistanceUnit>,
        levelProperty: VehicleProperty.ValidWithUnit<Int, RatioUnit>,
        kilometersThreshold: Int,
        milesThreshold: Int
    ): Int {
        // Both values are plain Ints in the unit each property carries. No conversion between
        // kilometres and miles takes place; instead, the threshold is chosen to match the unit.
        val overAllRange = overAllRangeProperty.value
        val gasLevel = levelProperty.value
        // The display unit picks the threshold. For example, 40 in KILOMETERS is below 50 and
        // flags, while 40 in MILES is not below 30.
        val showFuelRange = when (overAllRangeProperty.unit.displayUnit) {
            DistanceUnit.KILOMETERS -> overAllRange < kilometersThreshold
            DistanceUnit.MILES -> overAllRange < milesThreshold
            // An unspecified or null display unit aborts the whole count with 0, even if the level
            // on its own would have flagged.
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT, null -> return 0
        }
        // The level only counts when given in percent; any other ratio unit returns 0 for the
        // whole method.
        val showFuelLevel = if (levelProperty.unit.displayUnit == RatioUnit.PERCENT)
            // Together the two comparisons hold for any level under 10, so 5% flags and 10% does
            // not.
            gasLevel < 2 || gasLevel < 10
        else
            return 0

        // Counts the true flags, giving 0, 1 or 2. For example, range 40 km and level 5% give 2,
        // which maps to the multiple-warnings text.
        return listOf(showFuelRange, showFuelLevel).filter { it }.size
    }

    /**
     * Return the count for checking if fuel/electric is filled or not.
     */
    @Suppress("ReturnCount")
    private fun fillComplexRangeLevel(
        overAllRangeProperty: VehicleProperty.ValidWithUnit<Int, DistanceUnit>,
        electricRangeProperty: VehicleProperty.ValidWithUnit<Int, DistanceUnit>,
        fuelLevelProperty: VehicleProperty.ValidWithUnit<Int, RatioUnit>,
        electricLevelProperty: VehicleProperty.ValidWithUnit<Int, RatioUnit>,
        specialCarConditionsChecker: SpecialCarConditionsChecker
    ): Int {
        // Every unit check below returns 0 on failure, so an unusable unit on any one reading
        // suppresses all four conditions.
        val overAllRange = overAllRangeProperty.value
        val electricRange = electricRangeProperty.value
        val gasLevel = fuelLevelProperty.value
        val electricLevel = electricLevelProperty.value

        // The overall range is judged against the fuel thresholds of 50 km or 30 miles, the same
        // ones the combustion path uses.
        val overAllFuelReachedLimit = when (overAllRangeProperty.unit.displayUnit) {
            DistanceUnit.KILOMETERS -> if (overAllRange < FUEL_FILL_RANGE_KM) true else false
            DistanceUnit.MILES -> if (overAllRange < FUEL_FILL_RANGE_MILES) true else false
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT, null -> return 0
        }

        // The electric range uses the tight electric thresholds; in miles only values under 1,
        // such as 0, flag.
        val showElectricRange = when (electricRangeProperty.unit.displayUnit) {
            DistanceUnit.KILOMETERS -> electricRange < ELECTRIC_FILL_RANGE_KM
            DistanceUnit.MILES -> electricRange < ELECTRIC_FILL_RANGE_MILES
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT, null -> return 0
        }

        // Fuel level flags below 10 percent through the constant pair 2 and 10. A non-percent unit
        // returns 0.
        val showFuelLevel = if (fuelLevelProperty.unit.displayUnit == RatioUnit.PERCENT)
            gasLevel < FUEL_FILL_LEVEL || gasLevel < FUEL_FILL_LEVEL2
        else
            return 0

        // State of charge flags below 10 percent in the same way, and a non-percent unit also
        // returns 0.
        val showElectricLevel = if (electricLevelProperty.unit.displayUnit == RatioUnit.PERCENT) {
            electricLevel < ELECTRIC_FILL_LEVEL || electricLevel < ELECTRIC_FILL_LEVEL2
        } else {
            return 0
        }

        // listOfNotNull drops the electric range entry when it is null. The list therefore holds
        // three flags for low capacity battery cars and four otherwise.
        val widgetStates = listOfNotNull(
            overAllFuelReachedLimit,
            showFuelLevel,
            showElectricLevel,
            if (!specialCarConditionsChecker.isCarWithLowCapacityBattery()) {
                showElectricRange
            } else null
        )
        // Example in kilometres: overall 45, electric 5, fuel 8%, charge 50% and a normal battery
        // give the flags true, true, false, false, for a count of 2.
        return widgetStates.filter { it }.size
    }

    //Odometer
    private fun getValueForMileage(
        odometer: VehicleAttribute<Int, DistanceUnit>,
        viewMapper: WidgetViewMapper
    ): String {
        // Maps the odometer the same way as the other readings. Only ValidWithUnit produces a
        // number; every other outcome shows the placeholder.
        val odoMeterProp: VehicleProperty<Int, DistanceUnit> = when {
            odometer.isValid() -> when {
                odometer.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(odometer.value!!)
                odometer.value != null && odometer.unit != null ->
                    VehicleProperty.ValidWithUnit(odometer.value!!, odometer.unit!!)
                else -> VehicleProperty.Invalid()
            }
            odometer.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        return when (odoMeterProp) {
            is VehicleProperty.ValidWithUnit -> {
                // The text comes from localisedDisplayValue called on the unit object, and the
                // display unit is passed alongside it to the mapper.
                val mileage = odoMeterProp.unit.localisedDisplayValue()
                viewMapper.mapValueWithUnit(mileage, odoMeterProp.unit.displayUnit)
            }
            else -> viewMapper.placeholderString()
        }
    }

    /**
     * Thresholds used by the range and level checks. Distances are compared in the unit the
     * vehicle reports, and levels are percentages.
     */
    companion object {
        private const val FUEL_FILL_RANGE_KM = 50
        /**
         * Used whenever the reported display unit is miles; it is not derived from the kilometre
         * figure.
         */
        private const val FUEL_FILL_RANGE_MILES = 30

        private const val FUEL_FILL_LEVEL = 2
        /**
         * The level comparisons join both constants with or, so the effective fuel level limit is
         * the larger one, 10.
         */
        private const val FUEL_FILL_LEVEL2 = 10

        private const val ELECTRIC_FILL_RANGE_KM = 2
        /**
         * Electric range thresholds: under 2 km or under 1 mile.
         */
        private const val ELECTRIC_FILL_RANGE_MILES = 1

        private const val ELECTRIC_FILL_LEVEL = 2
        /**
         * State-of-charge thresholds, joined with or like the fuel level pair, so any charge below
         * 10 percent flags.
         */
        private const val ELECTRIC_FILL_LEVEL2 = 10
    }
}
