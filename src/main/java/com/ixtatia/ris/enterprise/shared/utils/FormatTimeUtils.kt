/*
 * Turns timestamps, Date and java.time values, and minutes-from-midnight counts into locale-aware
 * strings, and parses time strings from the server or resource patterns. Much of the formatting
 * goes through SimpleDateFormatFactory patterns taken from string resources, using their
 * safeFormat and safeParse calls. time() prefers the ICU best pattern for the default locale and
 * falls back to those resources. The hours/minutes format, dateAndTime, parseTime and
 * parseZonedTime all end in time(). Locale, calendar and current time come from injected wrappers,
 * and default arguments read the current time at each call.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import android.icu.text.DateTimePatternGenerator
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.extension.plusDays
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FormatTimeUtils(
    private val simpleDateFormatFactory: SimpleDateFormatFactory,
    private val separatorUtils: SeparatorUtils,
    private val currentUtils: CurrentTimeUtils,
    private val minutesFromMidnightUtils: MinutesFromMidnightUtils,
    private val calendarWrapper: CalendarWrapper = CalendarWrapper(),
    private val localeWrapper: LocaleWrapper = LocaleWrapper()) {

    fun formatDateForMonthYear(context: Context, date: Date): String {
        val safeDateFormat = simpleDateFormatFactory.createFromRes(context, R.string.date_format_month_year)
        return safeDateFormat.safeFormat(date)
    }

    fun formatDateForHourMinute(context: Context, date: Date): String {
        val safeDateFormat = simpleDateFormatFactory.createFromRes(context, R.string.date_format_hour_minute)
        return safeDateFormat.safeFormat(date)
    }

    /**
     * Uses the locale's SHORT date style; with fourDigitsYear any run of y in the pattern becomes
     * yyyy, e.g. M/d/yy becomes M/d/yyyy, and the flag has no effect if the instance is not a
     * SimpleDateFormat.
     */
    fun date(timestampInMillis: Long = currentUtils.timeInMilliseconds, fourDigitsYear: Boolean = false): String {
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, localeWrapper.getDefaultLocale())
        if (fourDigitsYear && dateFormat is SimpleDateFormat) {
            dateFormat.applyPattern(dateFormat.toPattern().replace(Regex("y+"), "yyyy"))
        }
        return dateFormat.format(timestampInMillis)
    }

    fun time(context: Context,
             is24HourFormat: Boolean,
             timestampInMillis: Long = currentUtils.timeInMilliseconds,
             skipAmPm: Boolean = false,
             skipMinutes: Boolean = false): String {
        // Skeleton letter H asks for a 24-hour clock and h for a 12-hour one; the generator
        // decides separators and am/pm placement for the locale.
        val skeleton = if (is24HourFormat) "Hm" else "hm"
        // Either skip flag bypasses the generator and goes straight to the resource patterns.
        if (skipAmPm || skipMinutes) {
            return defaultTimeFormat(context, is24HourFormat, timestampInMillis, skipAmPm, skipMinutes)
        }
        return try {
            val locale = localeWrapper.getDefaultLocale()
            val bestPattern = DateTimePatternGenerator.getInstance(locale).getBestPattern(skeleton)
            SimpleDateFormat(bestPattern, locale).safeFormat(timestampInMillis)
        } catch (e: Exception) {
            defaultTimeFormat(context, is24HourFormat, timestampInMillis, skipAmPm, skipMinutes)
        }
    }

    private fun defaultTimeFormat(context: Context,
                                  is24HourFormat: Boolean,
                                  timestampInMillis: Long,
                                  skipAmPm: Boolean,
                                  skipMinutes: Boolean): String {
        // Branch order matters: is24HourFormat wins over both skip flags, and skipAmPm wins over
        // skipMinutes, so 12-hour with both flags set selects time_format_12h_without_am_pm.
        val simpleDateFormat = simpleDateFormatFactory.createFromRes(context, when {
            is24HourFormat -> R.string.time_format_24h
            skipAmPm -> R.string.time_format_12h_without_am_pm
            skipMinutes -> R.string.time_format_12h_without_minutes
            else -> R.string.time_format_12h
        })
        return simpleDateFormat.safeFormat(timestampInMillis)
    }

    fun timeInMinutesSeconds(context: Context, timestampInMillis: Long): String {
        val safeDateFormat = simpleDateFormatFactory.createFromRes(context, R.string.time_format_minutes_seconds)
        return safeDateFormat.safeFormat(timestampInMillis)
    }

    fun zonedTime(context: Context, is24HourFormat: Boolean, timestampInMillis: Long = currentUtils.timeInMilliseconds): String {
        // In 12-hour mode this picks the same plain 12-hour resource that defaultTimeFormat uses.
        val safeDateFormat = simpleDateFormatFactory.createFromRes(context,
            if (is24HourFormat) R.string.time_zoned_format_24h else R.string.time_format_12h)
        return safeDateFormat.safeFormat(timestampInMillis)
    }

    fun dateAndTime(context: Context, is24HourFormat: Boolean, timestampInMillis: Long, fourDigitsYear: Boolean = false): String =
            date(timestampInMillis, fourDigitsYear) +
                    separatorUtils.getLocalizedCommaWithSpaceSeparator(context) +
                    time(context, is24HourFormat, timestampInMillis)

    fun dateWithPattern(datePattern: String, timestampInMillis: Long = currentUtils.timeInMilliseconds): String {
        val simpleDateFormat = SimpleDateFormat(datePattern, localeWrapper.getDefaultLocale())
        return simpleDateFormat.format(timestampInMillis)
    }

    /**
     * A null input, or a null result from safeParse, yields an empty string.
     */
    fun parseZonedTime(context: Context, is24HourFormat: Boolean, timeToParse: String?): String =
            timeToParse?.let {
                simpleDateFormatFactory.createFromRes(context, R.string.date_format_hour_minute_seconds).safeParse(it)
            }?.let {
                val parsedCalendar = dateToCalendar(it)
                // Calendar.HOUR is the 12-hour field, so this is true for both 00:00 and 12:00 of
                // the parsed value, and only those two times get zonedTime formatting.
                if (parsedCalendar.get(Calendar.HOUR) == 0 && parsedCalendar.get(Calendar.MINUTE) == 0) {
                    zonedTime(context, is24HourFormat, it.time)
                } else {
                    time(context, is24HourFormat, it.time)
                }
            } ?: ""

    /**
     * Same parsing as parseZonedTime but always reformats with time(); null input or a null parse
     * result gives an empty string.
     */
    fun parseTime(context: Context, is24HourFormat: Boolean, timeToParse: String?): String =
            timeToParse?.let {
                simpleDateFormatFactory.createFromRes(context, R.string.date_format_hour_minute_seconds).safeParse(it)
            }?.let {
                time(context, is24HourFormat, it.time)
            } ?: ""

    /**
     * Formats rather than parses: datePattern is a string resource id and timeToParse a timestamp
     * in milliseconds.
     */
    fun parseDateAndTime(context: Context, datePattern: Int, timeToParse: Long): String =
            simpleDateFormatFactory.createFromRes(context, datePattern).safeFormat(timeToParse)

    /**
     * SimpleDateFormat.parse throws ParseException on unreadable text; the Date() fallback (the
     * current moment) applies only if parse returns null, and a null timeZone leaves the default
     * zone.
     */
    fun parseDate(dateFormat: String, timeToParse: String, timeZone: TimeZone?): Date {
        val simpleDateFormat = SimpleDateFormat(dateFormat, localeWrapper.getDefaultLocale())
        if (timeZone != null) {
            simpleDateFormat.timeZone = timeZone
        }
        return simpleDateFormat.parse(timeToParse) ?: Date()
    }

    @Throws(ParseException::class)
    fun parseDateByLocaleEnglish(dateFormat: String, timeToParse: String, timeZone: TimeZone?): Date {
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        if (timeZone != null) {
            simpleDateFormat.timeZone = timeZone
        }
        return simpleDateFormat.parse(timeToParse) ?: Date()
    }

    /**
     * Any exception, including ParseException, is logged and turned into null; by default the
     * server-receive pattern resource is used.
     */
    fun parseDateAndTimeOrNull(context: Context, dateAndTime: String, resId: Int = R.string.date_format_server_receive): Date? {
        try {
            return simpleDateFormatFactory.createFromRes(context, resId).parse(dateAndTime)
        } catch (e: Exception) {
            MyStarLogger.e("SimpleDateFormat parse exception: ${e.message}")
        }
        return null
    }

    fun dateInFuture(daysInFuture: Int): String =
        date(Date().plusDays(daysInFuture).time)

    /**
     * Millisecond timestamp of now moved by daysInFuture through plusDays; dateInFuture renders
     * the same kind of value with date().
     */
    fun dateInFutureTimestamp(daysInFuture: Int): Long =
        Date().plusDays(daysInFuture).time

    /**
     * Uses the default time zone, so the hour checked in parseZonedTime is local time.
     */
    private fun dateToCalendar(parsedDate: Date): Calendar {
        val parsedCalendar = Calendar.getInstance()
        parsedCalendar.time = parsedDate
        return parsedCalendar
    }

    /**
     * Splits the count into hour and minute through minutesFromMidnightUtils, converts both to
     * Int, then defers to the hours/minutes overload.
     */
    fun format(context: Context, is24HourFormat: Boolean, minutesFromMidnight: Int, skipMinutes: Boolean = false): String {
        val hours = minutesFromMidnightUtils.getHours(minutesFromMidnight)
        val minutes = minutesFromMidnightUtils.getMinutes(minutesFromMidnight)
        return format(context, is24HourFormat, hours.toInt(), minutes.toInt(), skipMinutes)
    }

    fun format(context: Context, is24HourFormat: Boolean, hours: Int, minutes: Int, skipMinutes: Boolean = false): String {
        // Only hour of day and minute are set, so the date, seconds and milliseconds stay whatever
        // the wrapper's calendar holds; time() prints only the clock part.
        val cal = calendarWrapper.getInstance()
        cal[Calendar.HOUR_OF_DAY] = hours
        cal[Calendar.MINUTE] = minutes
        return time(context, is24HourFormat, cal.time.time, skipMinutes = skipMinutes)
    }

    fun isAM(): Boolean = currentUtils.isAM

    fun formatFullDate(date: LocalDateTime, is24HourFormat: Boolean): String {
        val locale = localeWrapper.getDefaultLocale()
        val timePattern = if (is24HourFormat) "HH:mm" else "h:mm a"
        // Weekday, the locale's short date with a four-digit year, and the time are joined by
        // commas, e.g. a short pattern M/d/yy gives EEE, M/d/yyyy, h:mm a.
        val fullPattern = "EEE, ${getDateLocalePattern(locale)}, $timePattern"
        return date.format(DateTimeFormatter.ofPattern(fullPattern, locale))
    }

    fun formatDateWithWeekday(date: LocalDate): String {
        val locale = localeWrapper.getDefaultLocale()
        val datePattern = "EEE, ${getDateLocalePattern(locale)}"
        return date.format(DateTimeFormatter.ofPattern(datePattern, locale))
    }

    fun formatDateTimeTracking(dateTime: LocalDateTime): String {
        // Tracking formatters use fixed patterns regardless of the 12/24-hour setting; ofPattern
        // without a locale uses the default locale.
        return dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
    }

    fun formatDayOfWeekTracking(date: LocalDate): String {
        // English full weekday name lowercased with Locale.ROOT, e.g. monday, so the value is the
        // same on every device locale.
        return date.format(DateTimeFormatter.ofPattern("EEEE", Locale.ENGLISH)).lowercase(Locale.ROOT)
    }

    fun formatTimeTracking(time: LocalTime): String {
        return time.format(DateTimeFormatter.ofPattern("HH:mm"))
    }

    /**
     * Falls back to dd/MM/yyyy when the locale's short format is not a SimpleDateFormat; otherwise
     * the year is widened to yyyy as in date().
     */
    private fun getDateLocalePattern(locale: Locale): String =
            DateFormat.getDateInstance(DateFormat.SHORT, locale)
                    .let { (it as? SimpleDateFormat)?.toPattern()?.replace(Regex("y+"), "yyyy") }
                    ?: "dd/MM/yyyy"
}
