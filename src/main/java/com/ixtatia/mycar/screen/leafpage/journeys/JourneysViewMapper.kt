/*
 * Supplies the journeys view factories with labels, icons and formatted values, resolving Android
 * string and drawable resources through the injected Context. Some members return raw resource ids
 * that the caller must resolve later. Others call context.getString and return finished text.
 * Values with units go through the shared valueWithUnit helper, and durations go through the
 * injected DurationFormatter. The class holds no state beyond the Context and the formatter it was
 * built with, so its members can be called in any order.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.ris.enterprise.shared.unit.MyCarNoUnit
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

/**
 *  This a set of getter functions to support the journeys view factories,
 *  And also to encapsulate api formatting stuff
 */
class JourneysViewMapper(private val context: Context, private val durationFormatter: DurationFormatter) {
    /**
     * Resolves any string resource id to text. The factories use it for ids returned by the
     * id-only getters below, such as getTotalMileageLabel.
     */
    fun getLabel(@StringRes labelId: Int) = context.getString(labelId)
    /**
     * Builds a placeholder value flagged isNoValue with MyCarNoUnit. State mappers read that flag
     * to choose the unknown state, as MileageViewValFactory.mapViewState does.
     */
    fun mapToNoValueWithUnit() =
        ValueWithUnit(context.getString(R.string.placeholder_value), MyCarNoUnit, isNoValue = true)


    fun getLiquidLevelLabel() = context.getString(R.string.mycar_leafpage_journeys_line_fuel_level_label)
    fun getGasLevelLabel() = context.getString(R.string.mycar_leafpage_journeys_line_gas_level_label)
    fun getElectricLevelLabel() = context.getString(R.string.mycar_leafpage_journeys_line_battery_soc_label)

    @get:DrawableRes
    val distanceDrawable get() = R.drawable.ic_quick_route

    @get:StringRes
    val distanceTravelledLabel get() = R.string.mycar_leafpage_journeys_line_distance_traveled_label

    @get:DrawableRes
    val electricDistanceDrawable get() = R.drawable.ic_route_electric

    @StringRes
    fun getElectricRatioLabel() = R.string.mycar_leafpage_journeys_line_electric_driving_ratio_label

    /**
     * Returns the same drawable as electricDistanceDrawable.
     */
    @DrawableRes
    fun getElectricRatioDrawable() = R.drawable.ic_route_electric

    @DrawableRes
    fun getLowEmissionDistanceDrawable() = R.drawable.ic_route_lowemission

    @StringRes
    fun getLowEmissionLabel() = R.string.mystar_leafpage_journeys_line_with_low_emissions_label

    @DrawableRes
    fun getLowEmissionDrivingTimeDrawable() = R.drawable.ic_lowemission_time

    /**
     * Minutes are always shown, so every journey duration is rendered the same way. The unit of
     * duration is whatever narrowedTimeString expects.
     */
    fun mapToDurationDisplayValue(duration: Int): String {
        return durationFormatter.narrowedTimeString(context.resources,
            duration,
            skipMinutes = false)
    }

    @get:DrawableRes
    val drivingTimeDrawable get() = R.drawable.ic_driving_time

    @get:StringRes
    val timeTravelledLabel: Int get() {
        return R.string.mycar_leafpage_journeys_line_time_traveled_label
    }

    // Value with units formatting
    fun stringify(prop: ValueWithUnit): String {
        // Formats only the value text and unitType. The isNoValue and isWarningValue flags play no
        // part here, so a placeholder is formatted with MyCarNoUnit like any other value.
        return valueWithUnit(context, prop.value, prop.unitType)
    }

    /**
     * Overload for callers that have raw text and a unit enum rather than a ValueWithUnit, such as
     * getLessThen.
     */
    fun stringify(value: String, unit: Enum<*>): String {
        return valueWithUnit(context, value, unit)
    }

    /**
     * Fills the threshold into the less-than format string first, then attaches the unit. For
     * example, a threshold of 5 yields the formatted less-than text for 5, which valueWithUnit
     * then joins with the given unit.
     */
    fun getLessThen(threshold: Int, unit: Enum<*>) =
        stringify(context.getString(R.string.format_integer_amount_less_than, threshold), unit)

    fun getLowLabel(): String = context.getString(R.string.mycar_leafpage_journeys_low_level)

    @get:DrawableRes
    val speedometerDrawable get() = R.drawable.ic_speedometer

    @get:StringRes
    val averageSpeedLabel get() = R.string.mycar_leafpage_journeys_line_average_speed_label

    @DrawableRes
    fun getBatteryDrawable() = R.drawable.ic_battery

    @StringRes
    fun getAverageConsumptionLabel() = R.string.mycar_leafpage_journeys_line_average_consumption_label

    @DrawableRes
    fun getConsumptionDrawable() = R.drawable.ic_consumption

    @DrawableRes
    fun getConsumptionElectricDrawable() = R.drawable.ic_consumption_electric

    @DrawableRes
    fun getGasDrawable() = R.drawable.ic_gas

    @StringRes
    fun getConsumptionLiquidLabel() = R.string.mycar_leafpage_journeys_line_fuel_label

    @StringRes
    fun getConsumptionElectricLabel() = R.string.mycar_leafpage_journeys_line_electric_label

    @StringRes
    fun getConsumptionGasLabel() = R.string.mycar_leafpage_journeys_line_gas_label

    @get:DrawableRes
    val electricDrivingTimeDrawable get() = R.drawable.ic_electric_time

    @get:StringRes
    val electricOnlyLabel get() = R.string.mycar_leafpage_journeys_line_electric_only_label

    /**
     * The range labels come back already resolved, unlike getTotalMileageLabel, which returns only
     * an id.
     */
    fun getRangeLabel() = context.getString(R.string.mycar_leafpage_journeys_line_range_label)

    fun getBatteryRangeLabel() = context.getString(R.string.mycar_leafpage_journeys_line_battery_range_label)

    fun getMaxRangeWltpLabel() = context.getString(R.string.mystar_leafpage_journeys_max_wltp_range_title)

    @DrawableRes
    fun getMileageDrawable() = R.drawable.ic_mileage

    @StringRes
    fun getTotalMileageLabel() = R.string.mycar_leafpage_journeys_line_total_mileage_label

    fun getTotalRangeLabel() = context.getString(R.string.mycar_leafpage_journeys_line_total_range_label)

    @DrawableRes
    fun getRangeIcon() = R.drawable.ic_range

    @DrawableRes
    fun getRangeWltpIcon() = R.drawable.ic_journeys_wltp_range

    /**
     * The popup texts are getters rather than stored values, so each read calls getString again
     * against the held Context.
     */
    val averageConsumptionPopupTitle get() = context.getString(
        R.string.mycar_leafpage_journeys_consumption_popup_title
    )

    val averageConsumptionPopupMessage get() = context.getString(
        R.string.mycar_leafpage_journeys_consumption_popup_description
    )

    val averageElectricConsumptionPopupTitle get() = context.getString(
        R.string.mystar_leafpage_journeys_electric_consumption_popup_title
    )

    val averageElectricConsumptionPopupMessage get() = context.getString(
        R.string.mystar_leafpage_journeys_electric_consumption_popup_description
    )

    /**
     * Title and text pairs for the range info popups. Callers pair each Title with its matching
     * Text.
     */
    fun getMaxRangeWltpInfoTitle() = context.getString(
        R.string.mystar_leafpage_journeys_info_max_wltp_range_title
    )

    fun getMaxRangeWltpInfoText() = context.getString(
        R.string.mystar_leafpage_journeys_info_max_wltp_range_text
    )

    fun getTotalRangeInfoTitle() = context.getString(
        R.string.mystar_leafpage_journeys_info_total_range_title
    )

    fun getTotalRangeInfoText() = context.getString(
        R.string.mystar_leafpage_journeys_info_total_range_text
    )

    fun getInfoCommonRangeText() = context.getString(
        R.string.mystar_leafpage_journeys_info_common_range_text
    )

    fun getInfoCommonRangeTitle() = context.getString(
        R.string.mystar_leafpage_journeys_info_common_range_title
    )

}
