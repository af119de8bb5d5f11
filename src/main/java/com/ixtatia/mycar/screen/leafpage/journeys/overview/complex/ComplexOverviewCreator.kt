/*
 * Builds the journey-overview rows for vehicles that report both a fuel range and an electric
 * range. generateComplexRangeOverview checks that the range and level inputs are usable and
 * derives warning and attention flags from thresholds. It then passes those flags to private
 * builders, each of which makes one JourneyViewVal. Subclasses supply the inputs and
 * getFuelType(), while thresholds, display values, labels and icons come from inherited helpers
 * and viewMapper. Feature visibility and the low-capacity-battery check decide whether the
 * max-range row, the battery-range row and the battery navigation appear.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.overview.complex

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
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker

/**
 * Holds the checkers as constructor properties so subclasses and the row builders share one
 * instance of each.
 */
abstract class ComplexOverviewCreator(
    viewMapper: JourneysViewMapper,
    val featureVisibilityChecker: FeatureVisibilityChecker,
    val specialCarConditionsChecker: SpecialCarConditionsChecker,
    private val mileageViewValFactory: MileageViewValFactory
) : BaseOverviewCreator(viewMapper) {

    protected fun generateComplexRangeOverview(
        electricRangeWltp: VehicleProperty<Int, DistanceUnit>,
        overallRangeProperty: VehicleProperty<Int, DistanceUnit>,
        fuelRangeProperty: VehicleProperty<Int, DistanceUnit>,
        electricRangeProperty: VehicleProperty<Int, DistanceUnit>,
        fuelLevelProperty: VehicleProperty<Int, RatioUnit>,
        electricLevelProperty: VehicleProperty<Int, RatioUnit>,
        odoProperty: VehicleProperty<Int, DistanceUnit>
    ): List<JourneyViewVal> {
        // The comparison is strict: with a threshold of 50, a range of 50 is not low and 49 is.
        fun isRangeLow(threshold: Int, value: Int) = value < threshold
        // The level has two cut-offs: with justFinishing the cut-off is 2, otherwise 10. A level
        // of 5 is below 10 but not below 2, so only the non-finishing check is true.
        fun isLevelLow(justFinishing: Boolean, value: Int) = if (justFinishing) value < 2 else value < 10

        // All five properties must carry a value with a unit, or no rows are produced at all.
        // electricRangeWltp and odoProperty are not required here and are handled later by their
        // own lines.
        if (fuelRangeProperty !is VehicleProperty.ValidWithUnit ||
            electricRangeProperty !is VehicleProperty.ValidWithUnit ||
            fuelLevelProperty !is VehicleProperty.ValidWithUnit ||
            electricLevelProperty !is VehicleProperty.ValidWithUnit ||
            overallRangeProperty !is VehicleProperty.ValidWithUnit
        ) {
            return emptyList()
        }

        // The guard above smart-casts each property to ValidWithUnit, which is what allows .value
        // to be read here.
        val overallRange = overallRangeProperty.value.toInt()
        val electricRange = electricRangeProperty.value.toInt()
        val fuelLevel = fuelLevelProperty.value.toInt()
        val electricLevel = electricLevelProperty.value.toInt()

        // The total-range threshold depends on the subclass fuel type, while the battery threshold
        // always uses ELECTRIC. If either threshold is missing, the whole overview is empty.
        val rangeThreshold = getRangeThreshold(getFuelType()) ?: return emptyList()
        val totalRangeIsWarning = isRangeLow(rangeThreshold, overallRange)

        val batteryRangeThreshold = getRangeThreshold(FuelType.ELECTRIC) ?: return emptyList()
        val batteryRangeIsWarning = isRangeLow(batteryRangeThreshold, electricRange)

        // For example, a fuel level of 5 gives levelIsWarning false and levelIsAttention true. Any
        // level below 2 sets both flags.
        val levelIsWarning = isLevelLow(true, fuelLevel)
        val levelIsAttention = isLevelLow(false, fuelLevel)
        val batteryLevelIsWarning = isLevelLow(true, electricLevel)
        val batteryLevelIsAttention = isLevelLow(false, electricLevel)

        // The max-range line exists only when the flag is on and the WLTP value converts. Its
        // presence also decides whether the total-range row gets an info popup.
        val totalRangeWltpLine = if (featureVisibilityChecker.isFeatureVisible("ris-mystar-info-button-for-maxrange-and-electricalrange")) {
            getRangeValueWithUnit(electricRangeWltp)?.let {
                createMaxRangeWltpLine(it)
            }
        } else {
            null
        }

        // This must run after totalRangeWltpLine is computed, because showTotalRangePopup reads
        // it.
        val totalRangeLine = getRangeValueWithUnit(overallRangeProperty)?.let { rangeValue ->
            createTotalRangeLine(
                showTotalRangePopup = totalRangeWltpLine != null,
                isWarning = totalRangeIsWarning,
                rangeThreshold = rangeThreshold,
                totalRange = rangeValue
            )
        }
        // Cars with a low-capacity battery get no battery-range row but still get the
        // battery-level row below.
        val batteryRangeLine = if (specialCarConditionsChecker.isCarWithLowCapacityBattery().not()) {
            getRangeValueWithUnit(electricRangeProperty)?.let { rangeValue ->
                createBatteryRangeLine(
                    isWarning = batteryRangeIsWarning,
                    electricRangeThreshold = batteryRangeThreshold,
                    electricRange = rangeValue
                )
            }
        } else {
            null
        }
        val levelLine = createComplexLevelLine(
            levelIsWarning,
            fuelLevel,
            levelIsAttention,
            getFuelType()
        )
        val batteryLine = createBatteryLevelLine(
            batteryLevelIsWarning,
            electricLevel,
            batteryLevelIsAttention
        )
        val mileageLine = mileageViewValFactory.createMileageEntry(odoProperty)
        // The rows keep this fixed order, and listOfNotNull drops any that were not built.
        return listOfNotNull(totalRangeWltpLine, totalRangeLine, batteryRangeLine, levelLine, batteryLine, mileageLine)
    }

    /**
     * The row is WARNING exactly when the range is below the threshold. The popup is attached only
     * when the WLTP line was built.
     */
    private fun createTotalRangeLine(
        showTotalRangePopup: Boolean,
        isWarning: Boolean,
        rangeThreshold: Int,
        totalRange: ValueWithUnit
    ) = JourneyViewVal(
        R.id.journeys_general_totalrange_label to R.id.journeys_general_totalrange_value,
        viewMapper.getTotalRangeLabel(),
        getRangeDisplayValue(isWarning, rangeThreshold, totalRange),
        if (isWarning) JourneyViewValState.WARNING else JourneyViewValState.NORMAL,
        viewMapper.getRangeIcon(),
        if (showTotalRangePopup) {
            getInfoPopupForTotalRange()
        } else {
            null
        }
    )

    private fun createBatteryRangeLine(
        isWarning: Boolean,
        electricRangeThreshold: Int,
        electricRange: ValueWithUnit
    ) = JourneyViewVal(
        R.id.journeys_general_batteryrange_label to R.id.journeys_general_batteryrange_value,
        viewMapper.getBatteryRangeLabel(),
        getRangeDisplayValue(isWarning, electricRangeThreshold, electricRange),
        if (isWarning) JourneyViewValState.WARNING else JourneyViewValState.NORMAL,
        viewMapper.getBatteryDrawable()
    )

    /**
     * The row state follows isAttention (level below 10), while the displayed value receives
     * isWarning (level below 2). So a level of 5 gives a WARNING state with a value built for the
     * non-warning case.
     */
    private fun createComplexLevelLine(isWarning: Boolean, fuelLevel: Int, isAttention: Boolean, fuelType: FuelType) =
        JourneyViewVal(
            getFuelLevelIdsByFuelType(fuelType),
            getLevelLabel(fuelType),
            getLevelDisplayValue(isWarning, fuelLevel),
            if (isAttention) JourneyViewValState.WARNING else JourneyViewValState.NORMAL,
            getFuelIcon(fuelType)
        )

    /**
     * This row passes a null where the total-range row passes its popup, and adds a navigation
     * command to the battery leaf page. The command is set only when the ZEV battery widget is
     * visible.
     */
    private fun createBatteryLevelLine(isWarning: Boolean, electricLevel: Int, isAttention: Boolean) =
        JourneyViewVal(
            getFuelLevelIdsByFuelType(FuelType.ELECTRIC),
            getLevelLabel(FuelType.ELECTRIC),
            getLevelDisplayValue(isWarning, electricLevel),
            if (isAttention) JourneyViewValState.WARNING else JourneyViewValState.NORMAL,
            viewMapper.getBatteryDrawable(),
            null,
            if (featureVisibilityChecker.isWidgetItemVisible(WidgetType.ZEV_VEHICLE_BATTERY)) {
                Command.Navigation.LeafPage.VehicleBattery(asSubLeafPage = true)
            } else {
                null
            }
        )
}
