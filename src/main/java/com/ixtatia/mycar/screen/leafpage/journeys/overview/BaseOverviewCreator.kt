/*
 * Turns vehicle status readings into labelled overview lines for the journeys page, with
 * subclasses supplying the fuel type and building the list. The helpers choose labels, icons, test
 * ids and display strings through the shared view mapper. They are keyed by fuel type and by the
 * distance unit currently set in UnitProvider. A missing reading travels as NO_VALUE_INT and is
 * shown as the mapper's no-value text, while unhandled property kinds come back as null so callers
 * can drop the line.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.overview

import android.text.SpannableStringBuilder

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.journeys.InfoPopupData
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewValState
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithBoldAndRelativeSize
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithNewLines
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

abstract class BaseOverviewCreator(
    val viewMapper: JourneysViewMapper
) {

    abstract fun generateJourneyViewValList(status: VehicleStatus): List<JourneyViewVal>

    abstract fun getFuelType(): FuelType

    private val unknownFuelTypeId = -1

    /**
     * Only a value that came with a unit yields a level. NoValue maps to the NO_VALUE_INT
     * sentinel, and any other kind, including a value without a unit, returns null so no level
     * line is built.
     */
    @Suppress("ComplexCondition", "UseIfInsteadOfWhen")
    protected fun getLevel(levelProperty: VehicleProperty<Int, RatioUnit>): Int? =
        when (levelProperty) {
            is VehicleProperty.ValidWithUnit -> levelProperty.value
            is VehicleProperty.NoValue -> NO_VALUE_INT
            else -> null
        }

    /**
     * UNKNOWN shares the liquid label with the combustion-based types, and fuel cell is labelled
     * as gas. The when is exhaustive, so a new FuelType entry has to be handled here.
     */
    protected fun getLevelLabel(fuelType: FuelType): String =
        when (fuelType) {
            FuelType.UNKNOWN, FuelType.PLUGIN, FuelType.HYBRID, FuelType.COMBUSTION ->
                viewMapper.getLiquidLevelLabel()
            FuelType.GAS, FuelType.FUEL_CELL -> viewMapper.getGasLevelLabel()
            FuelType.ELECTRIC -> viewMapper.getElectricLevelLabel()
        }

    /**
     * The sentinel check comes first, so a missing reading never shows the low label. For example,
     * level 1 with isLevelLow true shows the low label, and level 45 shows 45 with the ratio unit.
     */
    protected fun getLevelDisplayValue(isLevelLow: Boolean, level: Int) =
        when {
            level == NO_VALUE_INT -> viewMapper.mapToNoValueWithUnit().value
            isLevelLow -> viewMapper.getLowLabel()
            else -> viewMapper.stringify(level.toLocalizedString(), UnitProvider.ratioUnit)
        }

    /**
     * A warning replaces the figure with a less-than text built from the threshold, and
     * rangeValueWithUnit is ignored in that case. Otherwise the result is the no-value text or the
     * value formatted in the current distance unit.
     */
    protected fun getRangeDisplayValue(
        isWarning: Boolean,
        rangeThreshold: Int,
        rangeValueWithUnit: ValueWithUnit
    ) =
        when {
            isWarning -> viewMapper.getLessThen(rangeThreshold, UnitProvider.distanceUnit)
            rangeValueWithUnit.isNoValue -> viewMapper.mapToNoValueWithUnit().value
            else -> viewMapper.stringify(
                rangeValueWithUnit.value,
                UnitProvider.distanceUnit
            )
        }

    /**
     * A pair is built only for a property that carries a unit, and NoValue gives the mapper's
     * no-value pair. Every other kind returns null, which callers use to omit the range line.
     */
    protected fun getRangeValueWithUnit(rangeProperty: VehicleProperty<Int, DistanceUnit>): ValueWithUnit? =
        when (rangeProperty) {
            is VehicleProperty.ValidWithUnit -> {
                ValueWithUnit(
                    rangeProperty.unit.localisedDisplayValue(),
                    rangeProperty.unit.displayUnit
                )
            }
            is VehicleProperty.NoValue -> viewMapper.mapToNoValueWithUnit()
            else -> null
        }

    /**
     * Gives the range below which a line warns, in whole units of the current distance unit: 50 km
     * or 30 mi for fuelled types, and 2 km or 1 mi for ELECTRIC. Callers treat null as having no
     * usable unit.
     */
    @Suppress("MagicNumber")
    protected fun getRangeThreshold(fuelType: FuelType): Int? =
        when (UnitProvider.distanceUnit) {
            DistanceUnit.KILOMETERS -> if (FuelType.ELECTRIC != fuelType) 50 else 2
            DistanceUnit.MILES -> if (FuelType.ELECTRIC != fuelType) 30 else 1
            // no threshold for an unknown distance unit
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> null
        }

    protected fun getFuelIcon(fuelType: FuelType) =
        when (fuelType) {
            FuelType.ELECTRIC -> viewMapper.getBatteryDrawable()
            else -> viewMapper.getGasDrawable()
        }

    /**
     * Supplies the label and value view ids used to find the level row in tests, grouped as in
     * getLevelLabel except that UNKNOWN gets the placeholder pair.
     */
    @Suppress("ComplexMethod")
    protected fun getFuelLevelIdsByFuelType(fuelType: FuelType) = when (fuelType) {
        FuelType.PLUGIN, FuelType.HYBRID, FuelType.COMBUSTION -> Pair(
            R.id.journeys_general_liquidlevel_label,
            R.id.journeys_general_liquidlevel_value
        )
        FuelType.GAS, FuelType.FUEL_CELL -> Pair(
            R.id.journeys_general_gaslevel_label,
            R.id.journeys_general_gaslevel_value
        )
        FuelType.ELECTRIC -> Pair(
            R.id.journeys_general_electriclevel_label,
            R.id.journeys_general_electriclevel_value
        )
        FuelType.UNKNOWN -> Pair(
            unknownFuelTypeId,
            unknownFuelTypeId
        )
    }

    /**
     * Passing false and 0 means this line never warns and the threshold goes unused, so it shows
     * the no-value text or the formatted range, always with its popup.
     */
    protected fun createMaxRangeWltpLine(totalRange: ValueWithUnit): JourneyViewVal {
        return JourneyViewVal(
            idsForTesting = Pair(
                R.id.journeys_general_eletricrange_wltp_label,
                R.id.journeys_general_eletricrange_wltp_value
            ),
            label = viewMapper.getMaxRangeWltpLabel(),
            displayValue = getRangeDisplayValue(
                false,
                0,
                totalRange
            ),
            state = JourneyViewValState.NORMAL,
            icon = viewMapper.getRangeWltpIcon(),
            infoPopup = getInfoPopupForMaxRangeWltp()
        )
    }

    /**
     * The popup title follows the subclass fuel type. The message is appended in display order, so
     * the specific section must come before the common range section.
     */
    protected fun getInfoPopupForTotalRange(): InfoPopupData {
        val label = when (getFuelType()) {
            FuelType.ELECTRIC -> viewMapper.getRangeLabel()
            else -> viewMapper.getTotalRangeLabel()
        }
        val text = SpannableStringBuilder()
        with(viewMapper) {
            text.appendStringWithBoldAndRelativeSize(
                getTotalRangeInfoTitle(),
                INFO_POPUP_HEADLINE_SIZE
            )
            text.appendStringWithNewLines(getTotalRangeInfoText())
            text.appendStringWithBoldAndRelativeSize(
                getInfoCommonRangeTitle(),
                INFO_POPUP_HEADLINE_SIZE
            )
            text.appendStringWithNewLines(getInfoCommonRangeText())
        }
        return InfoPopupData(
            title = label,
            message = text
        )
    }

    private fun getInfoPopupForMaxRangeWltp(): InfoPopupData {
        val label = viewMapper.getMaxRangeWltpLabel()
        val text = SpannableStringBuilder()
        with(viewMapper) {
            text.appendStringWithBoldAndRelativeSize(
                getMaxRangeWltpInfoTitle(),
                INFO_POPUP_HEADLINE_SIZE
            )
            text.appendStringWithNewLines(getMaxRangeWltpInfoText())
            text.appendStringWithBoldAndRelativeSize(
                getInfoCommonRangeTitle(),
                INFO_POPUP_HEADLINE_SIZE
            )
            text.appendStringWithNewLines(getInfoCommonRangeText())
        }
        return InfoPopupData(
            title = label,
            message = text
        )
    }

    companion object {
        private const val INFO_POPUP_HEADLINE_SIZE = 1.1f

        /**
         * Sentinel for a reading the vehicle reports as having no value; getLevel returns it and
         * the display helpers test for it.
         */
        const val NO_VALUE_INT = -1
    }
}
