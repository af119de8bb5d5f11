/*
 * Formats a minute count as a days, hours and minutes string, choosing one of two renderers on
 * each call. When isAtLeastRedVelvetCake() is true, the count is split with kotlin.time and each
 * part is rendered by an ICU LocalizedNumberFormatter obtained through NumberFormatterWrapper.
 * Otherwise it is split with integer arithmetic and rendered from Android string and plural
 * resources. Both paths return an empty string for null or negative input and join parts with
 * either a plain space or a comma and space.
 */
package com.ixtatia.ris.enterprise.shared.utils.time

import android.content.res.Resources
import android.icu.number.LocalizedNumberFormatter
import android.icu.number.NumberFormatter
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.extension.isAtLeastRedVelvetCake
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Implements DurationFormatter; the constructor parameter lets another NumberFormatterWrapper be
 * supplied in place of the default one.
 */
class MyStarDurationFormatter(
    private val numberFormatterWrapper: NumberFormatterWrapper = NumberFormatterWrapper()
) : DurationFormatter {

    override fun narrowedTimeString(
        resources: Resources,
        minutes: Int?,
        abbreviatedTimeUnits: Boolean,
        withSeparator: Boolean,
        skipMinutes: Boolean,
        skipMinutesIfZero: Boolean,
        skipHoursIfZero: Boolean
    ): String {
        return if (isAtLeastRedVelvetCake()) {
            formatWithNumberFormatter(
                minutes,
                abbreviatedTimeUnits,
                withSeparator,
                skipMinutes,
                skipMinutesIfZero,
                skipHoursIfZero
            )
        } else {
            formatWithPlurals(
                resources,
                minutes,
                abbreviatedTimeUnits,
                withSeparator,
                skipMinutes,
                skipMinutesIfZero,
                skipHoursIfZero
            )
        }
    }

    private fun formatWithNumberFormatter(
        minutes: Int?,
        abbreviatedTimeUnits: Boolean,
        withSeparator: Boolean,
        skipMinutes: Boolean,
        skipMinutesIfZero: Boolean,
        skipHoursIfZero: Boolean,
    ): String {
        if (minutes == null || minutes < 0) {
            return EMPTY_STRING
        }
        // Example: 1530 minutes gives 1 whole day, 25 whole hours modulo 24 = 1 hour, and 1530
        // modulo 60 = 30 minutes.
        val duration = minutes.toDuration(DurationUnit.MINUTES)
        val days = duration.inWholeDays.toInt()
        // A zero hour count becomes null only when skipHoursIfZero is set; otherwise a 0 hour part
        // is still rendered, even when there are no days.
        val hours = if (skipHoursIfZero && duration.inWholeHours % 24 == 0L) {
            null
        } else {
            (duration.inWholeHours % 24).toInt()
        }
        // This local shadows the parameter; skipMinutes drops the part unconditionally,
        // skipMinutesIfZero only when the remainder is 0. With both skips set and input 0, every
        // part is absent and the result is an empty string.
        val minutes = if (skipMinutes) {
            null
        } else {
            if (skipMinutesIfZero && duration.inWholeMinutes % 60 == 0L) {
                null
            } else {
                (duration.inWholeMinutes % 60).toInt()
            }
        }
        val separatorAfterUnit: String = if (withSeparator) SEPARATOR_SPACE else SPACE
        return buildFormattedTime(abbreviatedTimeUnits, days, hours, minutes, separatorAfterUnit)
    }

    private fun buildFormattedTime(
        abbreviatedTimeUnits: Boolean,
        days: Int,
        hours: Int?,
        minutes: Int?,
        separatorAfterUnit: String
    ): String = with(StringBuilder()) {
        // Uses the default locale, with SHORT unit width when abbreviated and FULL_NAME otherwise.
        val numberFormatter = numberFormatterWrapper.getNumberFormatterForLocale(abbreviatedTimeUnits)
        if (days > 0) {
            append(numberFormatter.format(numberFormatterWrapper.measureDays(days)))
        }
        // A separator is added only when something already precedes this part, so the result never
        // starts with one.
        hours?.let {
            if (isNotEmpty()) {
                append(separatorAfterUnit)
            }
            append(numberFormatter.format(numberFormatterWrapper.measureHours(it)))
        }
        minutes?.let {
            if (isNotEmpty()) {
                append(separatorAfterUnit)
            }
            append(numberFormatter.format(numberFormatterWrapper.measureMinutes(it)))
        }
        toString()
    }

    class NumberFormatterWrapper {
        fun measureDays(days: Int): Measure = Measure(days, MeasureUnit.DAY)
        fun measureHours(hours: Int): Measure = Measure(hours, MeasureUnit.HOUR)
        fun measureMinutes(minutes: Int): Measure = Measure(minutes, MeasureUnit.MINUTE)
        /**
         * The locale default is read from Locale.getDefault() on each call.
         */
        fun getNumberFormatterForLocale(
            abbreviatedTimeUnits: Boolean,
            locale: Locale = Locale.getDefault()
        ): LocalizedNumberFormatter {
            return NumberFormatter.withLocale(locale)
                .unitWidth(if (abbreviatedTimeUnits) NumberFormatter.UnitWidth.SHORT else NumberFormatter.UnitWidth.FULL_NAME)
        }
    }

    private fun formatWithPlurals(
        resources: Resources,
        minutes: Int?,
        abbreviatedTimeUnits: Boolean,
        withSeparator: Boolean,
        skipMinutes: Boolean,
        skipMinutesIfZero: Boolean,
        skipHoursIfZero: Boolean,
    ): String {
        if (minutes == null || minutes < 0) {
            return EMPTY_STRING
        }
        // 1440 is minutes per day; for 1530 minutes this yields days 1, hoursLeft 90 / 60 = 1 and
        // minutesLeft 30.
        val days = minutes / 1440
        val hoursLeft = minutes % 1440 / 60
        val minutesLeft = minutes % 60
        val separatorAfterUnit = if (withSeparator) SEPARATOR_SPACE else SPACE
        // All three unit strings are built even if the builder later leaves some out; abbreviated
        // forms put a fixed unit string after the number, full forms use plurals with the count as
        // both quantity and format argument.
        val daysWithUnit = if (abbreviatedTimeUnits) {
            "$days ${resources.getString(R.string.mycar_leafpage_journeys_line_travel_time_days)}"
        } else {
            resources.getQuantityString(R.plurals.mycar_leafpage_vehicleservice_duein_day_plurals, days, days)
        }
        val hoursWithUnit = if (abbreviatedTimeUnits) {
            "$hoursLeft ${resources.getString(R.string.format_hour)}"
        } else {
            resources.getQuantityString(R.plurals.mystar_leafpage_speedalert_timeleft_hour_plurals, hoursLeft, hoursLeft)
        }
        val minutesWithUnit = if (abbreviatedTimeUnits) {
            "$minutesLeft ${resources.getString(R.string.format_minute)}"
        } else {
            resources.getQuantityString(
                R.plurals.mystar_leafpage_speedalert_timeleft_minute_plurals,
                minutesLeft,
                minutesLeft
            )
        }
        return buildNarrowedTimeFormatted(
            daysPart = days,
            daysWithUnit = daysWithUnit,
            separatorAfterUnit = separatorAfterUnit,
            hoursPart = hoursLeft,
            skipHours = skipHoursIfZero && hoursLeft == 0,
            hoursWithUnit = hoursWithUnit,
            skipMinutes = skipMinutes || (skipMinutesIfZero && minutesLeft == 0),
            minutesWithUnit = minutesWithUnit
        )
    }

    private fun buildNarrowedTimeFormatted(
        daysPart: Int,
        daysWithUnit: String,
        separatorAfterUnit: String,
        hoursPart: Int,
        skipHours: Boolean,
        hoursWithUnit: String,
        skipMinutes: Boolean,
        minutesWithUnit: String
    ) = with(StringBuilder()) {
        if (daysPart > 0) {
            append(daysWithUnit)
        }
        // && binds tighter than ||, so hours show when nonzero, or when zero but not skipped and
        // days precede them; a zero hour count with no days is left out in this path.
        if (hoursPart > 0 || !skipHours && isNotEmpty()) {
            if (isNotEmpty()) {
                append(separatorAfterUnit)
            }
            append(hoursWithUnit)
        }
        // Minutes are written whenever nothing else was, so this path never returns an empty
        // string for valid input; input 0 yields a zero minutes part.
        if (isEmpty() || !skipMinutes) {
            if (isNotEmpty()) {
                append(separatorAfterUnit)
            }
            append(minutesWithUnit)
        }
        toString()
    }

    companion object {
        private const val EMPTY_STRING = ""
        /**
         * Placed between parts when withSeparator is true; SPACE is used otherwise.
         */
        private const val SEPARATOR_SPACE = ", "
        private const val SPACE = " "
    }
}
