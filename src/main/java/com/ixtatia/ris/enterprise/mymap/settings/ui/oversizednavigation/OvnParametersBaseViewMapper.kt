/*
 * Builds localized display text for oversized-vehicle parameters: warnings for min and max
 * dimensions and weight, input hints with a unit in brackets, speed and axle labels, and picker
 * and disclaimer captions. Every mapper resolves Android string resources through the context
 * given at construction. Length text follows the OvnLengthUnit argument, weight text a kg flag,
 * and speed text the shared UnitProvider.speedUnit read at call time. Numbers pass through
 * toLocalizedString before they are placed in resource format arguments, except the axle count,
 * which uses plain toString.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

/**
 * Open, with a protected context, so subclasses can build further strings on the same resources.
 */
open class OvnParametersBaseViewMapper(protected val context: Context) {
    fun getString(stringRes: Int): String = context.getString(stringRes)

    /**
     * Any value other than CM picks the inch label, including an explicit null. The CM default
     * applies only when the argument is left out.
     */
    private fun getUnitString(unit: OvnLengthUnit? = OvnLengthUnit.CM): String {
        return if (unit == OvnLengthUnit.CM) {
            getString(R.string.setting_units_cm)

        } else {
            getString(R.string.setting_units_inch)

        }
    }

    /**
     * Uses the same CM-or-inch rule as getUnitString. The localized number fills the single
     * argument of the matching unit format resource.
     */
    private fun getValueWithUnitString(value: Int, unit: OvnLengthUnit? = OvnLengthUnit.CM): String {
        return if (unit == OvnLengthUnit.CM) {
            context.getString(
                R.string.mystar_oversized_vehicle_navigation_unit_length_centimeter, value.toLocalizedString()
            )
        } else {
            context.getString(
                R.string.mystar_oversized_vehicle_navigation_unit_length_inch, value.toLocalizedString()
            )
        }
    }

    /**
     * The six min and max dimension warnings share one pattern: the value-with-unit text from
     * getValueWithEmptySpace's sibling getValueWithUnitString fills the warning resource's
     * argument.
     */
    fun mapMinLengthWarning(value: Int, unit: OvnLengthUnit?): String {
        return context.getString(R.string.mystar_oversize_vehicle_parameters_min_length_warning, getValueWithUnitString(value, unit)).format()
    }

    fun mapMinWidthWarning(value: Int, unit: OvnLengthUnit?): String {
        return context.getString(R.string.mystar_oversize_vehicle_parameters_min_width_warning, getValueWithUnitString(value, unit)).format()
    }

    fun mapMinHeightWarning(value: Int, unit: OvnLengthUnit?): String {
        return context.getString(R.string.mystar_oversize_vehicle_parameters_min_height_warning, getValueWithUnitString(value, unit)).format()
    }

    fun mapMaxLengthWarning(value: Int, unit: OvnLengthUnit?): String {
        return context.getString(R.string.mystar_oversize_vehicle_parameters_max_length_warning, getValueWithUnitString(value, unit)).format()
    }

    fun mapMaxWidthWarning(value: Int, unit: OvnLengthUnit?): String {
        return context.getString(R.string.mystar_oversize_vehicle_parameters_max_width_warning, getValueWithUnitString(value, unit)).format()
    }

    fun mapMaxHeightWarning(value: Int, unit: OvnLengthUnit?): String {
        return context.getString(R.string.mystar_oversize_vehicle_parameters_max_height_warning, getValueWithUnitString(value, unit)).format()
    }

    fun mapTotalWeight(value: Int, isWeightUnitKg: Boolean): String {
        // The weight argument is the localized number, a space, then the kg or lb label. For
        // example, 3500 with kg gives the number, a space and the kg resource text.
        return context.getString(R.string.mystar_oversize_vehicle_parameters_total_weight_label, "${getValueWithEmptySpace(value)}${getWeightUnitString(isWeightUnitKg)}").format()
    }

    fun mapLengthHint(unit: OvnLengthUnit?): String {
        // Appends a space and the unit label wrapped in parentheses to the hint text.
        return getString(R.string.mystar_oversize_vehicle_parameters_length_hint) + getFormattedUnitString(unit)
    }

    fun mapWidthHint(unit: OvnLengthUnit?): String {
        return getString(R.string.mystar_oversize_vehicle_parameters_width_hint) + getFormattedUnitString(unit)
    }

    fun mapHeightHint(unit: OvnLengthUnit?): String {
        return getString(R.string.mystar_oversize_vehicle_parameters_height_hint) + getFormattedUnitString(unit)
    }

    private fun getFormattedUnitString(unit: OvnLengthUnit?): String {
        return "${EMPTY_SPACE}${FORMAT_OPEN_BRACES}${getUnitString(unit)}${FORMAT_CLOSE_BRACES}"
    }

    /**
     * Under km/h the value is rounded to a multiple of 10. Otherwise it is first passed through
     * OvnParametersBaseViewModel.getValueInMile and then rounded to a multiple of 5.
     */
    fun mapSpeedValue(value: Int): String {
        return if (UnitProvider.speedUnit == SpeedUnit.KM_PER_H) {
            "${getValueWithEmptySpace(roundToNearestSpeedUnit(value))}${getString(R.string.mycar_common_unit_speed_kmh)}"
        } else {
            "${getValueWithEmptySpace(roundToNearestSpeedUnit(OvnParametersBaseViewModel.getValueInMile(value)))}${getString(R.string.mycar_common_unit_speed_mph)}"
        }
    }

    fun roundToNearestSpeedUnit(value: Int): Int {
        val increment = getIncrementForSpeedUnit()
        // Int divided by Double gives a Double, and Math.rint rounds halves to even. With step 10,
        // 85 gives 8.5, then 8, then 80, while 95 gives 9.5, then 10, then 100. With step 5, 62
        // gives 12.4, then 12, then 60.
        return (Math.rint(value / increment) * increment).toInt()
    }

    /**
     * The step is read from UnitProvider.speedUnit on each call, so it stays in line with the
     * branch mapSpeedValue takes.
     */
    fun getIncrementForSpeedUnit(): Double =
        if (UnitProvider.speedUnit == SpeedUnit.KM_PER_H) {
            10.0
        } else {
            5.0
        }


    fun mapSpeedPickerTitle(): String = getString(R.string.mystar_oversize_trailer_parameters_speed_picker_title)

    fun mapAxlePickerTitle(): String = getString(R.string.mystar_oversize_trailer_parameters_axle_picker_title)

    fun mapPickerCancelButton(): String = getString(R.string.mystar_oversize_trailer_parameters_picker_cancel_button)

    fun mapPickerSaveButton(): String = getString(R.string.mystar_oversize_vehicle_parameters_btn_save)

    fun mapValueWithUnit(value: String, unit: Enum<*>): String = context.valueWithUnit(value, unit)

    /**
     * Counts above one use the plural postfix resource. One, zero and negative counts use the
     * singular one.
     */
    fun mapValueWithAxle(value: Int): String =
        if (value > AXLE_COUNT_ONE) {
            context.getString(R.string.mystar_oversize_vehicle_parameters_axles_postfix, value.toString()).format()
        } else {
            context.getString(R.string.mystar_oversize_vehicle_parameters_axle_postfix, value.toString()).format()
        }

    fun mapMinWeightWarning(value: Int, isWeightUnitKg: Boolean): String {
        return context.getString(R.string.mystar_oversize_vehicle_parameters_min_weight_warning, "${getValueWithEmptySpace(value)}${getWeightUnitString(isWeightUnitKg)}").format()
    }

    fun mapMaxWeightWarning(value: Int, isWeightUnitKg: Boolean): String {
        return context.getString(R.string.mystar_oversize_vehicle_parameters_max_weight_warning, "${getValueWithEmptySpace(value)}${getWeightUnitString(isWeightUnitKg)}").format()
    }

    private fun getWeightUnitString(isWeightUnitKg: Boolean): String =
        getString(
            if (isWeightUnitKg) {
                R.string.mystar_common_unit_weight_in_kg
            } else {
                R.string.mystar_common_unit_weight_in_lb
            }
        )

    /**
     * The trailing space separates the number from the unit label that callers append.
     */
    private fun getValueWithEmptySpace(value: Int): String = "${value.toLocalizedString()}${EMPTY_SPACE}"

    fun getOvnParameterHintMessage(): String =
        getString(R.string.mystar_oversize_vehicle_parameters_hint_message)

    fun getOvnParameterSyncDisclaimerMessage(): String =
        getString(R.string.mystar_oversized_navigation_synchronization_disclaimer_text)

    companion object {
        const val EMPTY_SPACE = " "
        const val FORMAT_CLOSE_BRACES = ")"
        const val FORMAT_OPEN_BRACES = "("
        // AXLE_COUNT_ONE is the threshold between the singular and plural axle text in
        // mapValueWithAxle.
        const val AXLE_COUNT_ONE = 1
        const val AXLE_COUNT_TWO = 2
        const val AXLE_COUNT_THREE = 3
    }
}
