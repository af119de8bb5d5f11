/*
 * Turns whole-meter distances into localized display strings in miles or kilometers, and turns
 * kilometer or mile counts back into meters. Each formatter first converts meters with
 * metersToMiles or metersToKiloMeter. It then picks a decimal count and a string resource that
 * places the unit around the number. DistanceUnit.UNSPECIFIED_DISTANCE_UNIT, like a null unit in
 * getDistanceInMeters, is handled as kilometers.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString

const val KILOMETER_IN_METERS = 1000
private const val KILO = 0.001

const val MILE_IN_METERS = 1609.34
private const val METER_IN_MILES = 0.00062137119

private const val DECIMAL_PLACES_ZERO = 0
private const val DECIMAL_PLACES_ONE = 1
private const val DECIMAL_PLACES_TWO = 2

/**
 * One hundred kilometers expressed in meters, whereas HUNDRED_MILES holds the plain count 100.
 */
const val HUNDRED_KILOMETERS = 100000
const val HUNDRED_MILES = 100

/**
 * Miles get two decimals below one mile and one decimal otherwise, so 800 m shows about 0.50 mi
 * and 5000 m about 3.1 mi. Kilometers fall back to meters below 1000 m, so 999 m stays in meters
 * and 1000 m becomes about 1.0 km.
 */
@SuppressWarnings("ktlint:standard:function-naming")
fun getDistanceString(
    context: Context,
    meters: Int,
    unit: DistanceUnit,
    removeSpace: Boolean = false,
): String {

    val distanceString = when (unit) {
        DistanceUnit.MILES -> {
            val miles = metersToMiles(meters)
            context.getString(
                R.string.mycar_common_value_unit_distance_mi,
                miles.localisedDisplayValue(
                    decimalPlaces =
                    if (miles < 1) {
                        DECIMAL_PLACES_TWO
                    } else {
                        DECIMAL_PLACES_ONE
                    },
                ),
            )
        }

        // The meter branch appends the meter resource after a literal space, while the kilometer
        // branch lets its string resource place the unit.
        DistanceUnit.KILOMETERS, DistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> {
            if (meters >= KILOMETER_IN_METERS) {
                context.getString(
                    R.string.mycar_common_value_unit_distance_km,
                    metersToKiloMeter(meters).toLocalizedString(decimalPlaces = DECIMAL_PLACES_ONE),
                )
            } else {
                "${meters.localisedDisplayValue(decimalPlaces = DECIMAL_PLACES_ONE)} ${context.getString(R.string.format_meter)}"
            }
        }
    }

    // Replaces every occurrence of the space resource across the whole formatted text with the
    // empty_string resource, not only the gap before the unit.
    if (removeSpace) {
        return distanceString.replace(
            context.getString(R.string.space),
            context.getString(R.string.empty_string),
        )
    }

    return distanceString
}

/**
 * Same as getDistanceString without space removal, except that miles always get one decimal, so
 * 800 m reads about 0.5 mi rather than 0.50 mi.
 */
@SuppressWarnings("ktlint:standard:function-naming")
fun getDistanceStringWithSpaces(
    context: Context,
    meters: Int,
    unit: DistanceUnit,
): String {
    when (unit) {
        DistanceUnit.MILES -> {
            return context.getString(
                R.string.mycar_common_value_unit_distance_mi,
                metersToMiles(meters).toLocalizedString(
                    decimalPlaces = DECIMAL_PLACES_ONE,
                ),
            )
        }

        DistanceUnit.KILOMETERS, DistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> {
            return if (meters >= KILOMETER_IN_METERS) {
                context.getString(
                    R.string.mycar_common_value_unit_distance_km,
                    metersToKiloMeter(meters).toLocalizedString(decimalPlaces = DECIMAL_PLACES_ONE),
                )
            } else {
                "${meters.localisedDisplayValue(decimalPlaces = DECIMAL_PLACES_ONE)} ${context.getString(R.string.format_meter)}"
            }
        }
    }
}

/**
 * Uses zero decimals for both units and has no meter fallback, so distances below 1000 m are still
 * shown in kilometers.
 */
@SuppressWarnings("ktlint:standard:function-naming")
fun getRoundedDistanceStringWithSpaces(
    context: Context,
    meters: Int,
    unit: DistanceUnit,
): String {
    when (unit) {
        DistanceUnit.MILES -> {
            return context.getString(
                R.string.mycar_common_value_unit_distance_mi,
                metersToMiles(meters).toLocalizedString(
                    decimalPlaces = DECIMAL_PLACES_ZERO,
                ),
            )
        }

        DistanceUnit.KILOMETERS, DistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> {
            return context.getString(
                R.string.mycar_common_value_unit_distance_km,
                metersToKiloMeter(meters).toLocalizedString(decimalPlaces = DECIMAL_PLACES_ZERO),
            )
        }
    }
}

/**
 * Returns only the number with zero decimals and no unit text, so it needs no Context.
 */
fun getPureDistanceString(meters: Int, unit: DistanceUnit): String {
    return when (unit) {
        DistanceUnit.MILES -> metersToMiles(meters).toLocalizedString(decimalPlaces = DECIMAL_PLACES_ZERO)
        DistanceUnit.KILOMETERS, DistanceUnit.UNSPECIFIED_DISTANCE_UNIT ->
            metersToKiloMeter(meters).toLocalizedString(decimalPlaces = DECIMAL_PLACES_ZERO)
    }
}

/**
 * Any unit other than MILES, including null, is read as kilometers. toInt truncates toward zero,
 * so 10 miles gives 10 / 0.00062137119, about 16093.4, returned as 16093.
 */
fun getDistanceInMeters(value: Int, unit: DistanceUnit?): Int {
    return if (unit == DistanceUnit.MILES) milesToMeters(value).toInt() else kilometersToMeters(value).toInt()
}

fun kilometersToMeters(kilometers: Int): Double {
    return kilometers / KILO
}

fun metersToKiloMeter(meters: Int): Double {
    return meters * KILO
}

fun metersToMiles(meters: Int): Double {
    return meters * METER_IN_MILES
}

fun milesToMeters(miles: Int): Double {
    return miles / METER_IN_MILES
}

/**
 * The short label of [unit] ("km", "mi"), taken from the distance value formats without a value.
 * An unspecified unit counts as kilometers.
 */
fun Context.distanceUnit(unit: DistanceUnit): String = getString(
    if (unit == DistanceUnit.MILES) R.string.mycar_common_value_unit_distance_mi else R.string.mycar_common_value_unit_distance_km,
    "",
).trim()

/**
 * Needed because the extension above compiles to a JVM method with the same name and parameters
 * (Context, DistanceUnit). Java callers see this function as distanceUnitOf.
 */
@JvmName("distanceUnitOf")
fun distanceUnit(context: Context, unit: DistanceUnit): String = context.distanceUnit(unit)
