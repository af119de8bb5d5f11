/*
 * Builds a range line, a fuel level line and a mileage entry from vehicle properties that
 * subclasses have already converted. generateCommonRangeOverview decides the thresholds and
 * warning states, then builds each line through the BaseOverviewCreator helpers. The feature
 * visibility checker decides whether the level line links to the battery page.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.overview.common

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewValState
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.leafpage.journeys.MileageViewValFactory
import com.ixtatia.mycar.screen.leafpage.journeys.overview.BaseOverviewCreator
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.FuelType

/**
 * generic overview creator which is used for multiple fuel types
 * @param viewMapper for label, icon, value and error state postprocessing
 */
@Suppress("WeakerAccess")
abstract class CommonOverviewCreator(
    viewMapper: JourneysViewMapper,
    val featureVisibilityChecker: FeatureVisibilityChecker,
    val mileageViewValFactory: MileageViewValFactory
) : BaseOverviewCreator(viewMapper) {

    protected fun generateCommonRangeOverview(
        rangeProperty: VehicleProperty<Int, DistanceUnit>,
        levelProperty: VehicleProperty<Int, RatioUnit>,
        odoProperty: VehicleProperty<Int, DistanceUnit>
    ): List<JourneyViewVal> {
        // Nothing is shown only when both range and level are Invalid; if just one of them is, the
        // other lines are still built.
        return if (
            rangeProperty is VehicleProperty.Invalid &&
            levelProperty is VehicleProperty.Invalid
        ) emptyList()
        else {
            val rangeLine = getRangeValueWithUnit(rangeProperty)?.let {
                // This return leaves the whole function, so when UnitProvider has no distance unit
                // the level and mileage lines are dropped as well.
                val rangeThreshold = getRangeThreshold(getFuelType()) ?: return emptyList()
                val showRangePopup = false
                // A value that does not parse as an Int never warns. For example, a combustion
                // range of 40 against the 50 km threshold warns.
                val value = it.value.toIntOrNull()
                createRangeLine(
                    showRangePopup,
                    value != null && value < rangeThreshold,
                    rangeThreshold,
                    it
                )
            }

            val levelLine = getLevel(levelProperty)?.let {
                // With the sentinel excluded, a level below 2 is low and a level below 10 is a
                // warning. So 1 shows the low label in warning state, 7 shows 7 in warning state,
                // and 45 is normal.
                val isLevelLow = it != NO_VALUE_INT && it < 2
                val levelWarning = it != NO_VALUE_INT && (isLevelLow || it < 10)
                createLevelLine(
                    isLevelLow,
                    it,
                    levelWarning,
                    getFuelType()
                )
            }
            // Lines keep the order range, level, mileage, and any null entry is left out.
            listOfNotNull(
                rangeLine,
                levelLine,
                mileageViewValFactory.createMileageEntry(odoProperty)
            )
        }
    }

    /**
     * The level line links to the battery page only when the ZEV battery widget item is visible
     * and the fuel type is ELECTRIC, PLUGIN or HYBRID.
     */
    protected fun createLevelLine(
        isLevelLow: Boolean,
        level: Int,
        isWarning: Boolean,
        fuelType: FuelType
    ) =
        JourneyViewVal(
            idsForTesting = getFuelLevelIdsByFuelType(fuelType),
            label = getLevelLabel(fuelType),
            displayValue = getLevelDisplayValue(isLevelLow, level),
            state = if (isWarning) JourneyViewValState.WARNING else JourneyViewValState.NORMAL,
            icon = getFuelIcon(fuelType),
            linkOut = if (featureVisibilityChecker.isWidgetItemVisible(WidgetType.ZEV_VEHICLE_BATTERY) &&
                listOf(
                    FuelType.ELECTRIC,
                    FuelType.PLUGIN,
                    FuelType.HYBRID
                ).contains(
                    fuelType
                )
            ) Command.Navigation.LeafPage.VehicleBattery(true) else null
        )

    /**
     * The range line uses fixed test ids, and as called here it never has an info popup because
     * showRangePopup is false.
     */
    protected fun createRangeLine(
        showRangePopup: Boolean,
        isWarning: Boolean,
        rangeThreshold: Int,
        totalRange: ValueWithUnit
    ) =
        JourneyViewVal(
            idsForTesting = Pair(R.id.journeys_general_range_label, R.id.journeys_general_range_value),
            label = viewMapper.getRangeLabel(),
            displayValue = getRangeDisplayValue(
                isWarning,
                rangeThreshold,
                totalRange
            ),
            state = if (isWarning) JourneyViewValState.WARNING else JourneyViewValState.NORMAL,
            icon = viewMapper.getRangeIcon(),
            infoPopup = if (showRangePopup) getInfoPopupForTotalRange() else null
        )

    companion object {
        // This value must stay equal to the base class value, because getLevel returns the base
        // sentinel while this class compares against its own.
        const val NO_VALUE_INT = -1
    }
}
