/*
 * Converts between Date values and text using date patterns kept as string resources, and turns
 * picker fields and second counts into display strings. Each method asks the injected
 * SimpleDateFormatFactory for a formatter built from a Context and a resource id, then calls
 * safeParse or safeFormat on it, so no formatter is kept between calls. Several methods chain two
 * steps: they parse an incoming string with one pattern, then format the resulting Date with
 * another. The class holds no mutable state of its own, so its methods can be called in any order.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter
import java.util.Calendar
import java.util.Date

class ChinaTimeUtils(
    private val simpleDateFormatFactory: SimpleDateFormatFactory,
    private val durationFormatter: DurationFormatter
) {

    /**
     * Uses the same receive pattern as formatFullDateForServer, so a string written by that method
     * can be read back here; formatDateForServer uses a separate send pattern.
     */
    fun parseDateFromServer(context: Context, dateStr: String): Date {
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_server_receive).safeParse(dateStr)
    }

    fun formatFullDateForServer(context: Context, date: Date): String =
        simpleDateFormatFactory.createFromRes(context, R.string.date_format_server_receive).safeFormat(date)

    fun parseDateWithDot(context: Context, dateStr: String): Date {
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_ymd_dot).safeParse(dateStr)
    }

    fun parseDateWithDotYearMonth(context: Context, dateStr: String): Date {
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_ym_dot).safeParse(dateStr)
    }

    fun formatDateForYearMonthDayHourMinuteWithSlash(context: Context, date: Date): String {
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_year_month_day_hour_minute_slash).safeFormat(date)
    }

    fun formatDateForYearMonthDayHourMinute(context: Context, date: Date): String {
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_year_month_day_hour_minute).safeFormat(date)
    }

    fun formatDateForServer(context: Context, date: Date): String {
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_server_send).safeFormat(date)
    }

    fun formatDateForMonthDayHourMinute(context: Context, date: Date): String {
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_month_day_hour_minute).safeFormat(date)
    }

    fun formatDateForMonthDay(context: Context, date: Date): String {
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_month_day).safeFormat(date)
    }

    fun formatDateWithHourAndMinuteAhead(context: Context, dateStr: String): String {
        val serverReceivedDate = parseDateFromServer(context, dateStr)
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_wallbox_history_item)
            .safeFormat(serverReceivedDate)
    }

    fun formatDateForDayMonthYear(context: Context, dateStr: String): String {
        val serverReceivedDate = parseDateFromServer(context, dateStr)
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_dd_MM_yyyy_slash).safeFormat(serverReceivedDate)
    }

    /**
     * Parses a year-month dot string, formats only the year back out, and converts it with toInt,
     * which throws NumberFormatException if the formatted text is not a plain integer.
     */
    fun formatDateForYear(context: Context, dateStr: String): Int {
        val localDate = parseDateWithDotYearMonth(context, dateStr)
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_year).safeFormat(localDate).toInt()
    }

    fun formatDateForMonth(context: Context, dateStr: String): Int {
        val localDate = parseDateWithDotYearMonth(context, dateStr)
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_month).safeFormat(localDate).toInt()
    }

    fun formatDateForHourMinute(context: Context, date: Date): String {
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_hour_minute).safeFormat(date)
    }

    fun formatDateFromDatePickerDialog(
        context: Context,
        year: Int,
        month: Int,
        @StringRes id: Int = R.string.date_format_ym_dot
    ): String {
        val selectedCalendar = Calendar.getInstance()
        // The month argument is 1-based while Calendar months are 0-based, so month 3 becomes
        // index 2; the day is fixed to 1, and the time of day is left at the current time taken by
        // getInstance.
        selectedCalendar.set(year, month - 1, 1)
        return simpleDateFormatFactory.createFromRes(context, id)
            .safeFormat(selectedCalendar.time)
    }

    fun formatDateForServerSendYearMonth(
        context: Context,
        year: Int,
        month: Int,
        @StringRes id: Int = R.string.date_format_server_send_year_month
    ): String {
        val selectedCalendar = Calendar.getInstance()
        // Unlike formatDateFromDatePickerDialog, the month is passed unchanged, so callers must
        // give a 0-based month; because the default Calendar is lenient, an index of 12 rolls over
        // into January of the following year.
        selectedCalendar.set(year, month, 1)
        return simpleDateFormatFactory.createFromRes(context, id)
            .safeFormat(selectedCalendar.time)
    }

    fun formatStringHourMinuteToDate(context: Context, time: String): Date {
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_hour_minute).safeParse(time)
    }

    /**
     * Joins the month-day text, a localized comma separator and the time text from TimeUtils, all
     * taken from the same timestamp, so both halves describe one instant.
     */
    fun dateAndTimeWithNoYear(context: Context, is24HourFormat: Boolean, timestampInMillis: Long): String {
        return formatDateForMonthAndDay(context, is24HourFormat, Date(timestampInMillis)) +
                TimeUtils.getLocalizedCommaWithSpaceSeparator(context) +
                TimeUtils.Format.time(context, is24HourFormat, timestampInMillis)
    }

    /**
     * The 24-hour flag also decides which of two pattern resources formats the day and month.
     */
    fun formatDateForMonthAndDay(context: Context, is24HourFormat: Boolean, date: Date): String {
        return if (is24HourFormat)
            simpleDateFormatFactory.createFromRes(context, R.string.date_format_dd_MM).safeFormat(date)
        else
            simpleDateFormatFactory.createFromRes(context, R.string.date_format_MM_dd).safeFormat(date)
    }

    fun formatDateFromDatePicker(
        context: Context,
        year: Int,
        month: Int,
        day: Int,
        @StringRes id: Int = R.string.date_format_ymd_dot
    ): String {
        val selectedCalendar = Calendar.getInstance()
        // Month and day go into Calendar unchanged, so the month must already be 0-based, as
        // Android's DatePicker reports it; as in the other picker methods, the time of day stays
        // at the current time.
        selectedCalendar.set(year, month, day)
        return simpleDateFormatFactory.createFromRes(context, id)
            .safeFormat(selectedCalendar.time)
    }

    /**
     * Null or negative seconds give an empty string. Below 60 seconds the text is 0 followed by
     * the minute symbol that abbreviatedTimeUnits selects. Otherwise the seconds are divided by 60
     * with truncation, so 150 seconds becomes 2 minutes, and DurationFormatter builds the text
     * using the same abbreviation flag.
     */
    fun formatTimeInMinutes(context: Context, seconds: Int?, abbreviatedTimeUnits: Boolean = true): String =
        if (seconds != null && seconds >= 0) {
            buildString {
                val minuteSymbol = context.getString(if (abbreviatedTimeUnits) R.string.format_minute else R.string.mycar_leafpage_journeys_line_travel_time_minutes)

                if (seconds < 60) {
                    append(0).append(minuteSymbol)
                } else {
                    append(
                        durationFormatter.narrowedTimeString(
                            context.resources,
                            minutes = seconds / 60,
                            abbreviatedTimeUnits = abbreviatedTimeUnits
                        )
                    )
                }
            }
        } else {
            ""
        }

    /**
     * This overload takes a Date and returns a String, formatting with the same ymd-dot pattern
     * that the String overload parses with.
     */
    fun parseDateWithDot(context: Context, date: Date): String {
        return simpleDateFormatFactory.createFromRes(context, R.string.date_format_ymd_dot).safeFormat(date)
    }
}
