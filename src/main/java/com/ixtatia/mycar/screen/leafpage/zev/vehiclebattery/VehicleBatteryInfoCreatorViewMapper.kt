/*
 * Turns battery-screen values into display strings by reading string resources from the given
 * Context and naming weekdays in the device's default locale. Time formatting is handed to
 * FormatTimeUtils and DepartureTimeCalculator. The class keeps no state of its own, so each method
 * and getter reads its resources anew on every call. The two weekday overloads accept either the
 * SDK Day enum or a java.util.Calendar day constant, and both return null for values they cannot
 * map.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.content.Context

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.domain.DepartureTimeCalculator
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

class VehicleBatteryInfoCreatorViewMapper(
    private val context: Context,
    private val departureCalculator: DepartureTimeCalculator,
    private val formatTimeUtils: FormatTimeUtils,
) {
    fun mapToNoValue(): String {
        return context.getString(R.string.placeholder_value)
    }

    fun mapToEmptyString(): String {
        return context.getString(R.string.empty_string)
    }

    fun getDepartureTimeToday(): String {
        return context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today)
    }

    fun getDepartureTimeTomorrow(): String {
        return context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_tomorrow)
    }

    fun getDepartureTimeNone(): String {
        return context.getString(R.string.mystar_leafpage_vehiclebattery_infotile_departuretime_none_label)
    }

    val scheduleChargingNone: String get() {
        return context.getString(R.string.mystar_leafpage_vehiclebattery_infotile_schedulecharging_none_label)
    }

    val scheduleChargingNotSet: String get() {
        return context.getString(R.string.mystar_leafpage_schedulecharging_header_schedule_not_set_subtitle)
    }

    /**
     * Maps the SDK Day enum to a weekday name in the default locale, and style chooses the full,
     * short or narrow form. UNKNOWN yields null, so callers must handle a missing name.
     */
    fun getWeekdayName(value: Day, style: TextStyle = TextStyle.FULL): String? {
        return when (value) {
            Day.MONDAY -> DayOfWeek.MONDAY.getDisplayName(style, Locale.getDefault())
            Day.TUESDAY -> DayOfWeek.TUESDAY.getDisplayName(style, Locale.getDefault())
            Day.WEDNESDAY -> DayOfWeek.WEDNESDAY.getDisplayName(style, Locale.getDefault())
            Day.THURSDAY -> DayOfWeek.THURSDAY.getDisplayName(style, Locale.getDefault())
            Day.FRIDAY -> DayOfWeek.FRIDAY.getDisplayName(style, Locale.getDefault())
            Day.SATURDAY -> DayOfWeek.SATURDAY.getDisplayName(style, Locale.getDefault())
            Day.SUNDAY -> DayOfWeek.SUNDAY.getDisplayName(style, Locale.getDefault())
            Day.UNKNOWN -> null
        }
    }

    /**
     * Delegates to FormatTimeUtils, which takes the same values in a different order (context,
     * format flag, minutes), so keep the order in mind when changing either signature.
     */
    fun formatTime(minutesFromMidnight: Int, is24HourFormat: Boolean): String {
        return formatTimeUtils.format(context, is24HourFormat, minutesFromMidnight)
    }

    fun formatTimeWithTodayOrTomorrow(
        minutesFromMidnight: Int,
        is24HourFormat: Boolean,
        departureTimeWeekday: Day?,
    ): String {
        // The whole result comes from DepartureTimeCalculator; the weekday may be null, and a
        // fixed true flag is passed as the last argument.
        return departureCalculator.calculate(minutesFromMidnight, departureTimeWeekday, is24HourFormat, true)
    }

    fun getValueWithUnit(
        value: String,
        unit: Enum<*>?,
        withApproxSymbol: Boolean = false,
        asNegativeValue: Boolean = false,
    ): String {
        // Branch order matters: withApproxSymbol is checked first, so passing both flags gives the
        // approximate-range string without a minus sign.
        return when {
            withApproxSymbol -> context.getString(R.string.mystar_leafpage_vehiclebattery_battery_info_approx_range, valueWithUnit(context, value, unit))
            // The minus is put in front of the already formatted value-and-unit text rather than
            // applied to the number itself.
            asNegativeValue -> "-" + valueWithUnit(context, value, unit)
            else -> valueWithUnit(context, value, unit)
        }
    }

    /**
     * Overload for java.util.Calendar constants, where SUNDAY is 1 and SATURDAY is 7. For example,
     * 2 gives the full Monday name, and any value outside 1 to 7 returns null. It always uses the
     * full text style.
     */
    fun getWeekdayName(calendarDay: Int): String? {
        return when (calendarDay) {
            Calendar.SUNDAY -> DayOfWeek.SUNDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Calendar.MONDAY -> DayOfWeek.MONDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Calendar.TUESDAY -> DayOfWeek.TUESDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Calendar.WEDNESDAY -> DayOfWeek.WEDNESDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Calendar.THURSDAY -> DayOfWeek.THURSDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Calendar.FRIDAY -> DayOfWeek.FRIDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Calendar.SATURDAY -> DayOfWeek.SATURDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            else -> null
        }
    }

    fun getSeparatorWithSpace(): String {
        return context.getString(R.string.mystar_generic_comma_separator_with_space)
    }

    /**
     * Puts exactly one space on each side of the localized separator and reads the resource again
     * on every access.
     */
    val timeSpanSeparatorWithSpace: String get() {
        return " ${context.getString(R.string.time_span_separator)} "
    }
}
