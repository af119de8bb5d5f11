/*
 * Turns an electric car's vehicle status into the rows of the journeys overview.
 * generateJourneyViewValList reads the WLTP electric range, the overall range, the state of charge
 * and the odometer, and wraps each reading in a VehicleProperty. It then passes all four to
 * generateElectricRangeOverview, which builds up to four rows in a fixed order: maximum WLTP range
 * (behind a feature flag), current range with a threshold warning, charge level with warning and
 * critical flags, and mileage. The feature checker and the mileage factory reach the base class
 * through the constructor.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.overview.common

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.leafpage.journeys.MileageViewValFactory
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.convertToIntAttribute
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.FuelType

class ElectricOverviewCreator(
    viewMapper: JourneysViewMapper,
    featureVisibilityChecker: FeatureVisibilityChecker,
    mileageViewValFactory: MileageViewValFactory,
) : CommonOverviewCreator(viewMapper, featureVisibilityChecker, mileageViewValFactory) {

    companion object {
        /**
         * Sentinel compared against the result of getLevel; a level equal to it is never marked as
         * a warning or as critical.
         */
        const val NO_VALUE_INT = -1
    }

    override fun getFuelType(): FuelType = FuelType.ELECTRIC

    // Each attribute becomes a property: valid values keep their unit, missing values become NoValue, the rest Invalid.
    @Suppress("UNCHECKED_CAST")
    override fun generateJourneyViewValList(
        status: VehicleStatus,
    ): List<JourneyViewVal> {
        val electricRangeWltpAttribute = status.tank.electricRangeWltp
        // Every branch yields one of ValidNoUnit, ValidWithUnit, NoValue or Invalid, so a missing
        // reading stays distinct from an unusable one.
        val electricRangeWltp: VehicleProperty<Int, DistanceUnit> = when {
            electricRangeWltpAttribute.isValid() -> when {
                electricRangeWltpAttribute.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(electricRangeWltpAttribute.value!!) as VehicleProperty<Int, DistanceUnit>
                // A valid attribute still becomes Invalid when its value or its unit is null.
                electricRangeWltpAttribute.value != null && electricRangeWltpAttribute.unit != null ->
                    VehicleProperty.ValidWithUnit(electricRangeWltpAttribute.value!!, electricRangeWltpAttribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
            electricRangeWltpAttribute.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }

        // Overall range is first converted to an integer attribute so it fits the Int-typed
        // property like the other readings.
        val rangeAttribute = status.tank.overallRange.convertToIntAttribute()
        val rangeProperty: VehicleProperty<Int, DistanceUnit> = when {
            rangeAttribute.isValid() -> when {
                rangeAttribute.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(rangeAttribute.value!!) as VehicleProperty<Int, DistanceUnit>
                rangeAttribute.value != null && rangeAttribute.unit != null ->
                    VehicleProperty.ValidWithUnit(rangeAttribute.value!!, rangeAttribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
            rangeAttribute.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }

        // State of charge carries a RatioUnit rather than a DistanceUnit and feeds the level row.
        val socAttribute = status.vehicle.soc
        val levelProperty: VehicleProperty<Int, RatioUnit> = when {
            socAttribute.isValid() -> when {
                socAttribute.value != null && RatioUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(socAttribute.value!!) as VehicleProperty<Int, RatioUnit>
                socAttribute.value != null && socAttribute.unit != null ->
                    VehicleProperty.ValidWithUnit(socAttribute.value!!, socAttribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
            socAttribute.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }

        // The odometer goes only to the mileage row and plays no part in the empty-list check
        // below.
        val odoAttribute = status.vehicle.odo
        val odoProperty: VehicleProperty<Int, DistanceUnit> = when {
            odoAttribute.isValid() -> when {
                odoAttribute.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(odoAttribute.value!!) as VehicleProperty<Int, DistanceUnit>
                odoAttribute.value != null && odoAttribute.unit != null ->
                    VehicleProperty.ValidWithUnit(odoAttribute.value!!, odoAttribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
            odoAttribute.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }

        return generateElectricRangeOverview(
            electricRangeWltp = electricRangeWltp,
            rangeProperty = rangeProperty,
            levelProperty = levelProperty,
            odoProperty = odoProperty,
        )
    }

    private fun generateElectricRangeOverview(
        electricRangeWltp: VehicleProperty<Int, DistanceUnit>,
        rangeProperty: VehicleProperty<Int, DistanceUnit>,
        levelProperty: VehicleProperty<Int, RatioUnit>,
        odoProperty: VehicleProperty<Int, DistanceUnit>,
    ): List<JourneyViewVal> {
        // Returns nothing only when range, level and WLTP range are all Invalid. A NoValue in any
        // of them is enough to continue, but a valid odometer alone is not.
        if (rangeProperty is VehicleProperty.Invalid &&
            levelProperty is VehicleProperty.Invalid &&
            electricRangeWltp is VehicleProperty.Invalid
        ) return emptyList()

        // The max-range row, and with it the range popup, appears only when this feature flag is
        // visible.
        val maxRangeWltpAvailable = featureVisibilityChecker
            .isFeatureVisible("ris-mystar-info-button-for-maxrange-and-electricalrange")

        val maxRangeWltp =
            if (maxRangeWltpAvailable) getRangeValueWithUnit(electricRangeWltp) else null
        val maxRangeWltpLine = maxRangeWltp?.let { createMaxRangeWltpLine(it) }

        val rangeValueWithUnit = getRangeValueWithUnit(rangeProperty)
        val rangeValueLine =
            if (rangeValueWithUnit != null) {
                // A missing threshold for this fuel type empties the whole overview, including the
                // level and mileage rows, not just the range row.
                val rangeThreshold = getRangeThreshold(getFuelType()) ?: return emptyList()
                // The formatted value is parsed back to Int, and text that does not parse gives
                // null and never raises the warning. For example, "45" with a threshold of 50 is a
                // warning, while "50" is not.
                val value = rangeValueWithUnit.value.toIntOrNull()
                createRangeLine(
                    showRangePopup = maxRangeWltpLine != null,
                    isWarning = value != null && value < rangeThreshold,
                    rangeThreshold = rangeThreshold,
                    totalRange = rangeValueWithUnit,
                )
            } else {
                // Without a range value, the row is skipped and no threshold lookup happens.
                null
            }

        val level = getLevel(levelProperty)
        val levelValueLine =
            level?.let { levelValue ->
                val isLevelCritical = (levelValue != NO_VALUE_INT && levelValue < 2)
                val isLevelWarning = (levelValue != NO_VALUE_INT && (isLevelCritical || levelValue < 10))
                createLevelLine(isLevelCritical, levelValue, isLevelWarning, getFuelType())
            }

        // Rows keep this order and null entries are left out, so any missing row simply shortens
        // the list.
        return listOfNotNull(
            maxRangeWltpLine,
            rangeValueLine,
            levelValueLine,
            mileageViewValFactory.createMileageEntry(odoProperty)
        )
    }
}
