/*
 * Turns timestamps into text for display: a localized short date with a clock time, an "ago"
 * phrase for reviews, and the newest of several location update times. The date and time pair
 * comes from getRawFormattedDateAndTime, and the two public date formatters drop that pair into
 * different string templates. Clock text comes from getRegionBasedTime, which asks ICU for a
 * locale pattern and falls back to resource patterns if that throws. Relative phrases come from
 * getTimeAgo, which picks the largest elapsed unit, and from getPlural. The 12/24-hour setting is
 * read from unitProvider on every call.
 */
package com.ixtatia.ris.enterprise.shared.utils.time

import android.content.Context
import android.icu.text.DateTimePatternGenerator
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Location
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.utils.LocaleUtility
import com.ixtatia.ris.enterprise.shared.utils.LocaleWrapper
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.safeFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

class MyStarTimeFormatter(
    private val context: Context,
    private val unitProvider: UnitProvider,
    private val localeWrapper: LocaleWrapper = LocaleWrapper()
) : LastUpdateTimeFormatter {
    override fun formatToDateAndTime(
        timestamp: Long?,
        timeUnit: TimeUnit
    ): String {
        // A null timestamp yields two empty strings, which still go into the template, so the
        // result is the template with a blank date and time.
        val (rawFormattedDate, rawFormattedTime) = getRawFormattedDateAndTime(
            timestamp,
            timeUnit
        )
        return String.format(
            context.getString(R.string.mystar_leafpage_statusline_updated_on),
            rawFormattedDate,
            rawFormattedTime
        )
    }

    override fun getRawFormattedDateAndTime(
        timestamp: Long?,
        timeUnit: TimeUnit
    ): Pair<String, String> {
        // Milliseconds are cut down to whole seconds, so 1_700_000_123_456 ms becomes
        // 1_700_000_123 s and the sub-second part is lost. The date uses LocaleUtility's current
        // locale, while the time uses localeWrapper's default locale.
        timestamp?.let { numericTimestamp ->
            val seconds = when (timeUnit) {
                TimeUnit.SECONDS -> numericTimestamp
                TimeUnit.MILLISECONDS -> numericTimestamp / MILLISECONDS_PER_SECOND
            }
            val formatterLocale = LocaleUtility.getCurrentLocale()
            val instant = Instant.ofEpochSecond(seconds)
            val formatter = DateTimeFormatter
                .ofLocalizedDate(FormatStyle.SHORT)
                .withLocale(formatterLocale)
                .withDecimalStyle(
                    DecimalStyle.of(
                        formatterLocale
                    )
                )
            // The date is converted in the device's default zone, so the same instant can fall on
            // a different calendar day in another zone.
            val date = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
            return date.format(formatter) to getRegionBasedTime(instant.toEpochMilli())
        } ?: return EMPTY_STRING to EMPTY_STRING
    }

    /**
     * Expects epoch milliseconds, unlike the formatters here that take a TimeUnit; a null
     * timestamp or a null getTimeAgo result gives an empty string.
     */
    override fun formatForComment(
        timestamp: Long?,
        zonedNow: ZonedDateTime
    ): String = timestamp?.let { numericTimestamp ->
        return getTimeAgo(numericTimestamp, zonedNow)?.let { timeAgo ->
            when (timeAgo.first) {
                ChronoUnit.YEARS -> getPlural(
                    R.plurals.mystar_charging_point_reviews_created_ago_year_plurals,
                    timeAgo.second
                )
                ChronoUnit.MONTHS -> getPlural(
                    R.plurals.mystar_charging_point_reviews_created_ago_month_plurals,
                    timeAgo.second
                )
                ChronoUnit.WEEKS -> getPlural(
                    R.plurals.mystar_charging_point_reviews_created_ago_week_plurals,
                    timeAgo.second
                )
                ChronoUnit.DAYS -> getPlural(
                    R.plurals.mystar_charging_point_reviews_created_ago_day_plurals,
                    timeAgo.second
                )
                ChronoUnit.HOURS -> getPlural(
                    R.plurals.mystar_charging_point_reviews_created_ago_hour_plurals,
                    timeAgo.second
                )
                ChronoUnit.MINUTES -> getPlural(
                    R.plurals.mystar_charging_point_reviews_created_ago_minute_plurals,
                    timeAgo.second
                )
                // Less than one whole minute of difference, in either direction, gives the fixed
                // "recently" text with no count.
                ChronoUnit.SECONDS -> context.getString(R.string.mystar_charging_point_reviews_created_recently)
                else -> EMPTY_STRING
            }
        } ?: EMPTY_STRING
    } ?: EMPTY_STRING

    override fun formatForLocation(
        vehicleLocation: Location?,
        deviceLocationUpdateTime: Long?
    ): Long {
        // Each missing part counts as 0, so for example heading 100, latitude absent and longitude
        // 250 give 250. A device time of 200 still leaves 250, and 0 comes back when every input
        // is absent.
        val vehicleLocationTimestamp = maxOf(
            vehicleLocation?.heading?.lastChanged?.time ?: UNKNOWN_TIMESTAMP,
            vehicleLocation?.latitude?.lastChanged?.time ?: UNKNOWN_TIMESTAMP,
            vehicleLocation?.longitude?.lastChanged?.time ?: UNKNOWN_TIMESTAMP
        )
        return deviceLocationUpdateTime?.let {
            return maxOf(deviceLocationUpdateTime, vehicleLocationTimestamp)
        } ?: vehicleLocationTimestamp
    }

    /**
     * The timestamp is read in the given timeUnit and truncated to whole seconds.
     */
    override fun formatToStepsTime(
        timestamp: Long,
        timeUnit: TimeUnit
    ): String = getRegionBasedTime(
        Instant.ofEpochSecond(
            when (timeUnit) {
                TimeUnit.SECONDS -> timestamp
                TimeUnit.MILLISECONDS -> timestamp / MILLISECONDS_PER_SECOND
            }
        ).toEpochMilli()
    )


    override fun formatToStepsDate(
        timestamp: Long,
        timeUnit: TimeUnit
    ): String {
        val (rawFormattedDate, rawFormattedTime) = getRawFormattedDateAndTime(
            timestamp,
            timeUnit
        )
        return String.format(
            context.getString(R.string.mystar_opd_steps_occasion_date),
            rawFormattedDate,
            rawFormattedTime
        )
    }

    private fun getRegionBasedTime(timestampInMillis: Long): String {
        // The skeleton Hm asks for a 24-hour hour and minute and hm asks for a 12-hour one.
        // DateTimePatternGenerator turns it into the locale's own pattern, with its separators,
        // its field order and, for 12-hour time, a day-period marker.
        val skeleton = if (unitProvider.is24HourFormat()) SKELETON_24H else SKELETON_12H
        return try {
            val bestPattern = DateTimePatternGenerator.getInstance(localeWrapper.getDefaultLocale())
                .getBestPattern(skeleton)
            SimpleDateFormat(bestPattern, localeWrapper.getDefaultLocale()).safeFormat(
                timestampInMillis
            )
        } catch (e: Exception) {
            // Any exception from pattern generation or formatting lands here and uses the fixed
            // patterns from string resources.
            defaultTimeFormat(timestampInMillis)
        }
    }

    private fun defaultTimeFormat(timestampInMillis: Long): String {
        val formatPattern =
            context.getString(if (unitProvider.is24HourFormat()) R.string.time_format_24h else R.string.time_format_12h)
        return SimpleDateFormat(
            formatPattern,
            localeWrapper.getDefaultLocale()
        ).safeFormat(timestampInMillis)
    }

    private fun getTimeAgo(
        timestamp: Long,
        zonedNow: ZonedDateTime = ZonedDateTime.now()
    ): Pair<ChronoUnit, Int>? {

        val date = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())

        // between truncates toward zero, so each count is the number of complete units, and a
        // future time gives zero or negative counts.
        val year = ChronoUnit.YEARS.between(date, zonedNow).toInt()
        val month = ChronoUnit.MONTHS.between(date, zonedNow).toInt()
        val day = ChronoUnit.DAYS.between(date, zonedNow).toInt()
        val week = ChronoUnit.WEEKS.between(date, zonedNow).toInt()
        val hour = ChronoUnit.HOURS.between(date, zonedNow).toInt()
        val minute = ChronoUnit.MINUTES.between(date, zonedNow).toInt()

        // The first positive count wins, in the order years, months, weeks, days, hours, minutes,
        // so 10 days ago reads as 1 week. When all counts are zero the result is SECONDS with 0. A
        // time more than a minute in the future makes minute negative and returns null.
        return when {
            year > 0 -> Pair(ChronoUnit.YEARS, year)
            month > 0 -> Pair(ChronoUnit.MONTHS, month)
            week > 0 -> Pair(ChronoUnit.WEEKS, week)
            day > 0 -> Pair(ChronoUnit.DAYS, day)
            hour > 0 -> Pair(ChronoUnit.HOURS, hour)
            minute > 0 -> Pair(ChronoUnit.MINUTES, minute)
            minute == 0 -> Pair(ChronoUnit.SECONDS, 0)
            else -> null
        }
    }

    /**
     * The quantity both picks the plural form and fills the placeholder, so 3 selects the
     * "other"-style form and prints 3.
     */
    private fun getPlural(
        pluralsRes: Int,
        quantity: Int
    ) = context.resources.getQuantityString(pluralsRes, quantity, quantity)

    companion object {
        private const val EMPTY_STRING = ""
        private const val SKELETON_24H = "Hm"
        private const val SKELETON_12H = "hm"
        private const val MILLISECONDS_PER_SECOND = 1000L
        // Using zero for an absent time lets maxOf in formatForLocation ignore missing fields
        // whenever the real times are positive.
        private const val UNKNOWN_TIMESTAMP = 0L
    }
}
