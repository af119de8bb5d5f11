/*
 * Formats cabin temperature settings and zone states for display. getFormattedTemperatureRange
 * gathers the usable zone temperatures of a ZevTemperature and passes each end of the range to
 * formatTemperature. formatTemperature maps the low and high sentinel values to titles; any other
 * number is converted and localised according to UnitProvider. isZoneActive turns a Boolean zone
 * attribute into a TemperatureZoneActiveState. Temperatures are compared in their incoming form,
 * before any conversion to Fahrenheit.
 */
package com.ixtatia.mycar.screen.shared.util

import android.content.Context

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ZevTemperature
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.TemperatureUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureZoneActiveState
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

/**
 * A zone counts only if its attribute becomes ValidWithUnit, and duplicates are removed. Zones at
 * 21.0, 21.0 and 21.0 therefore give one value, formatted with its unit, and when no zone is
 * usable the result is null.
 */
fun ZevTemperature.getFormattedTemperatureRange(context: Context): String? =
    listOf(
        frontLeft,
        frontRight,
        frontCenter,
        rearCenter,
        rearCenter2,
        rearLeft,
        rearRight
    ).mapNotNull { attribute ->
        val property: VehicleProperty<Double, TemperatureUnit> = if (attribute.isValid) {
            val value = attribute.value
            val unit = attribute.unit
            // Attributes typed with NoUnit carry no unit information
            if (value != null && TemperatureUnit::class == NoUnit::class) {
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
        if (property is VehicleProperty.ValidWithUnit) property.value else null
    }.distinct().let { temperatures ->
        when {
            temperatures.isEmpty() -> null
            temperatures.size == 1 -> temperatures.first().formatTemperature(context, withUnit = true)
            else -> {
                // With several values the result is "min - max". For example, 19.0 and 23.0 show
                // the unit only after 23, while 18.0 and 30.0 put the unit after 18 and show the
                // high title for 30.
                val min = temperatures.minOrNull()
                val max = temperatures.maxOrNull()
                // Only one side of the range shows the unit; the high value title carries none
                val isMaxHigh = max == TEMPERATURE_VALUE_HIGH_CELSIUS
                "${min?.formatTemperature(context, isMaxHigh)} - ${max?.formatTemperature(context, !isMaxHigh)}"
            }
        }
    }

/**
 * The sentinel checks use exact equality on the raw value before any conversion, so only exactly
 * 0.0 or 30.0 become the low or high titles, and withUnit has no effect on them.
 */
fun Double.formatTemperature(context: Context, withUnit: Boolean): String {
    return when (this) {
        TEMPERATURE_VALUE_LOW_CELSIUS -> context.getString(R.string.mystar_leafpage_temperature_settings_setup_low_value_title)
        TEMPERATURE_VALUE_HIGH_CELSIUS -> context.getString(R.string.mystar_leafpage_temperature_settings_setup_high_value_title)
        else -> {
            val displayValue = toFahrenheitIfNeeded().localisedDisplayValue()
            if (withUnit) {
                valueWithUnit(context, displayValue, UnitProvider.temperatureUnit)
            } else {
                displayValue
            }
        }
    }
}

/**
 * The low and high sentinels are compared exactly by formatTemperature and
 * getFormattedTemperatureRange.
 */
const val TEMPERATURE_VALUE_LOW_CELSIUS = 0.0

const val TEMPERATURE_VALUE_HIGH_CELSIUS = 30.0

/**
 * The class check compares NoUnit with itself, so a valid attribute with a non-null value always
 * becomes ValidNoUnit, and true and false map to ACTIVE and INACTIVE. NoValue gives UNKNOWN, while
 * an invalid attribute, or a valid one with a null value, gives INVALID.
 */
fun VehicleAttribute<Boolean, NoUnit>.isZoneActive(): TemperatureZoneActiveState {
    val property: VehicleProperty<Boolean, NoUnit> = if (isValid) {
        val currentValue = value
        val currentUnit = unit
        if (currentValue != null && NoUnit::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(currentValue)
        } else if (currentValue != null && currentUnit != null) {
            VehicleProperty.ValidWithUnit(currentValue, currentUnit)
        } else {
            VehicleProperty.Invalid()
        }
    } else if (isNoValue) {
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }
    return when (property) {
        is VehicleProperty.ValidNoUnit ->
            when (value) {
                true -> TemperatureZoneActiveState.ACTIVE
                false -> TemperatureZoneActiveState.INACTIVE
                else -> TemperatureZoneActiveState.UNKNOWN
            }
        is VehicleProperty.NoValue -> TemperatureZoneActiveState.UNKNOWN
        else -> TemperatureZoneActiveState.INVALID
    }
}

/**
 * Reads UnitProvider on each call; when Celsius is not selected, the value goes through
 * toFahrenheit.
 */
private fun Double.toFahrenheitIfNeeded(): Double =
    if (UnitProvider.isCelsius()) {
        this
    } else {
        toFahrenheit()
    }

/**
 * Computes 28 plus twice the value, so 20.0 becomes 68.0.
 */
private fun Double.toFahrenheit(): Double = 28 + (this * 2)
