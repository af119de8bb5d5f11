package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import android.content.res.Resources
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.utils.time.MyStarDurationFormatter
import com.ixtatia.ris.enterprise.shared.utils.time.MyStarTimeFormatter
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Location
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/*

* Check the functions documentation to find the replacements
*/
@Deprecated(
    "TimeUtils object should not be used as it is not test friendly and a god object." +
            "Use the provided class replacements for each of the functions instead." +
            " Check the functions documentation for the replacements"
)
/**
 * JVM class initialization runs these property initializers exactly once, on first use of any
 * member here or in a nested object. Every caller and every thread then shares the same helper
 * instances.
 */
object TimeUtils {

    /**
     * These const values are inlined into callers at compile time, so a changed value only reaches
     * callers that are recompiled. UNKNOWN_TIMESTAMP is an Int, and Kotlin will not compare it
     * with == against a Long timestamp without a conversion.
     */
    const val UNKNOWN_TIMESTAMP = -1
    const val TIMEZONE_UTC = "UTC"
    /**
     * 'VV' is the zone-ID letter of java.time DateTimeFormatter. SimpleDateFormat has no 'V'
     * letter and throws IllegalArgumentException for it, so this pattern only works with java.time
     * formatters.
     */
    const val DATE_FORMAT_WITH_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ssVV"
    const val ZERO = 0
    const val EMPTY_STRING: String = ""

    const val YEAR_MONTH_ALIGNMENT = -1
    const val CURRENT_MONTH_ALIGNMENT = 1
    const val NEXT_MONTH_ALIGNMENT = 2
    /**
     * Shared by formatTimeUtils, durationUtils and getLocalizedCommaWithSpaceSeparator.
     */
    private val separatorUtils = SeparatorUtils()
    /**
     * One factory instance serves the calculate, week day, China and format helpers, as well as
     * getSimpleDateFormatByRes.
     */
    private val simpleDateFormatFactory: SimpleDateFormatFactory = SimpleDateFormatFactory()
    /**
     * A single CalendarWrapper is shared by minutesFromMidnightUtils and weekDayUtils, so both see
     * the same instance.
     */
    private val calendarWrapper: CalendarWrapper = CalendarWrapper()
    private val timeBetweenUtils: TimeBetweenUtils = TimeBetweenUtils()
    private val minutesFromStartUtils: MinutesFromStartUtils = MinutesFromStartUtils()
    /**
     * Object property initializers run once, top to bottom, so minutesFromMidnightUtils has to
     * stay above currentTimeUtils, formatTimeUtils and durationUtils, which all take it as a
     * constructor argument.
     */
    private val minutesFromMidnightUtils: MinutesFromMidnightUtils =
        MinutesFromMidnightUtils(calendarWrapper)
    /**
     * Takes the shared minutesFromMidnightUtils, so it has to be declared after it.
     */
    private val currentTimeUtils: CurrentTimeUtils = CurrentTimeUtils(minutesFromMidnightUtils)
    private val calculateTimeUtils: CalculateTimeUtils =
        CalculateTimeUtils(simpleDateFormatFactory)
    private val weekDayUtils: WeekDayUtils =
        WeekDayUtils(simpleDateFormatFactory, calendarWrapper)
    /**
     * This MyStarDurationFormatter lives as long as TimeUtils does. Format.narrowedTimeString
     * creates its own formatter on every call instead.
     */
    private val chinaTimeUtils: ChinaTimeUtils =
        ChinaTimeUtils(simpleDateFormatFactory, MyStarDurationFormatter())
    /**
     * Receives the same minutesFromMidnightUtils instance that currentTimeUtils wraps, so both
     * helpers work from the one calendarWrapper passed in above.
     */
    private val formatTimeUtils: FormatTimeUtils = FormatTimeUtils(
        simpleDateFormatFactory,
        separatorUtils,
        currentTimeUtils,
        minutesFromMidnightUtils
    )
    /**
     * Declared last because it takes currentTimeUtils, separatorUtils, minutesFromMidnightUtils
     * and formatTimeUtils, and every one of them must already be initialized when this line runs.
     */
    private val durationUtils: DurationUtils =
        DurationUtils(currentTimeUtils, separatorUtils, minutesFromMidnightUtils, formatTimeUtils)
    /**
     * Also a compile-time constant, inlined at each use site like the ones above.
     */
    const val DEFAULT_DAY_OF_MONTH: Int = 1

    /**
     * Wrapper that redirects [TimeUtils.Current] use to [CurrentTimeUtils]
     */
    @Deprecated(
        "Current object should not be used as it is not test friendly and contributes to" +
                " make TimeUtils a god object." +
                "It will be removed in future, so please use CurrentUtils instead.",
        ReplaceWith("CurrentUtils", "com.ixtatia.ris.enterprise.shared.utils")
    )
    /**
     * Each getter here reads a private property of the outer object. Touching any of them
     * therefore initializes TimeUtils as a whole, and all helpers above are built on that first
     * access.
     */
    object Current {
        @Deprecated(
            "Current object is now deprecated",
            replaceWith = ReplaceWith("CurrentUtils.day", "com.ixtatia.ris.enterprise.shared.utils")
        )
        /**
         * Each read goes through to currentTimeUtils; nothing is cached in this object.
         */
        val day: Day
            get() = currentTimeUtils.day

        @Deprecated(
            "Current object is now deprecated",
            replaceWith = ReplaceWith("CurrentUtils.timeInMilliseconds", "com.ixtatia.ris.enterprise.shared.utils")
        )
        val timeInMilliseconds: Long
            get() = currentTimeUtils.timeInMilliseconds

        @Deprecated(
            "Current object is now deprecated",
            replaceWith = ReplaceWith("CurrentUtils.timeInSeconds", "com.ixtatia.ris.enterprise.shared.utils")
        )
        val timeInSeconds: Long
            get() = currentTimeUtils.timeInSeconds

        @Deprecated(
            "Current object is now deprecated",
            replaceWith = ReplaceWith("CurrentUtils.minutesFromMidnight", "com.ixtatia.ris.enterprise.shared.utils")
        )
        val minutesFromMidnight: Int
            get() = currentTimeUtils.minutesFromMidnight

        @Deprecated(
            "Current object is now deprecated",
            replaceWith = ReplaceWith("CurrentUtils.minutesFromMidnightUTC", "com.ixtatia.ris.enterprise.shared.utils")
        )
        val minutesFromMidnightUTC: Int
            get() = currentTimeUtils.minutesFromMidnightUTC

        @Deprecated(
            "Current object is now deprecated",
            replaceWith = ReplaceWith("CurrentUtils.isAM", "com.ixtatia.ris.enterprise.shared.utils")
        )
        val isAM: Boolean
            get() = currentTimeUtils.isAM
    }

    /**
     * Wrapper that redirects [TimeUtils.Calculate] use to [CalculateTimeUtils]
     */
    @Deprecated(
        "Calculate object should not be used as it is not test friendly and "
                + "contributes to make TimeUtils a god object." +
                "It will be removed in future, so please use CalculateUtils instead.",
        ReplaceWith("CalculateUtils", "com.ixtatia.ris.enterprise.shared.utils")
    )
    /**
     * Forwards each call to the single calculateTimeUtils built above.
     */
    object Calculate {

        @Deprecated(
            "Calculate object is now deprecated",
            replaceWith = ReplaceWith(
                "CalculateUtils.timeBetweenInMinutes",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun timeBetweenInMinutes(from: Long, to: Long): Int =
            calculateTimeUtils.timeBetweenInMinutes(from, to)

        @Deprecated(
            "Calculate object is now deprecated",
            replaceWith = ReplaceWith(
                "CalculateUtils.timeAgoInMinutes",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * zonedNow defaults to ZonedDateTime.now(), which is read afresh on each call in the
         * system default zone. Passing it explicitly gives a repeatable result. A null result from
         * calculateTimeUtils is returned unchanged.
         */
        fun timeAgoInMinutes(
            timestamp: Long,
            zonedNow: ZonedDateTime = ZonedDateTime.now()
        ): Int? = calculateTimeUtils.timeAgoInMinutes(timestamp, zonedNow)

        @Deprecated(
            "Calculate object is now deprecated",
            replaceWith = ReplaceWith(
                "CalculateUtils.timeTilInMinutes",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * Uses the same per-call default for zonedNow as timeAgoInMinutes, and a null result is
         * also passed through.
         */
        fun timeTilInMinutes(
            timestamp: Long,
            zonedNow: ZonedDateTime = ZonedDateTime.now()
        ): Int? = calculateTimeUtils.timeTilInMinutes(timestamp, zonedNow)

        @Deprecated(
            "Calculate object is now deprecated",
            replaceWith = ReplaceWith(
                "CalculateUtils.timestampToUtc",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun timestampToUtc(timestamp: Long): Long =
            calculateTimeUtils.timestampToUtc(timestamp)

        @Deprecated(
            "Calculate object is now deprecated",
            replaceWith = ReplaceWith(
                "CalculateUtils.fromUtcToLocal",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun fromUtcToLocal(zonedDateTimeUtc: ZonedDateTime): ZonedDateTime =
            calculateTimeUtils.fromUtcToLocal(zonedDateTimeUtc)

        @Deprecated(
            "Calculate object is now deprecated",
            replaceWith = ReplaceWith(
                "CalculateUtils.getZoneCurrentDateTime",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun getZoneCurrentDateTime(context: Context, zoneId: String): Date =
            calculateTimeUtils.getZoneCurrentDateTime(context, zoneId)

        @Deprecated(
            "Calculate object is now deprecated",
            replaceWith = ReplaceWith(
                "CalculateUtils.convertStringToZoneDate",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun convertStringToZoneDate(dateString: String, timeFormat: String, zoneId: String): Date =
            calculateTimeUtils.convertStringToZoneDate(dateString, timeFormat, zoneId)

        @Deprecated(
            "Calculate object is now deprecated",
            replaceWith = ReplaceWith(
                "CalculateUtils.getZoneDateTime",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun getZoneDateTime(zoneId: String, date: Date): ZonedDateTime =
            calculateTimeUtils.getZoneDateTime(zoneId, date)
    }

    /**
     * Wrapper that redirects [TimeUtils.MinutesFromMidnight] use to [MinutesFromMidnightUtils]
     */
    @Suppress("UNCHECKED_CAST")
    @Deprecated(
        "MinutesFromMidnight object should not be used as it is not test friendly and "
                + "contributes to make TimeUtils a god object." +
                "It will be removed in future, so please use MinutesFromMidnightUtils instead.",
        ReplaceWith("MinutesFromMidnightUtils", "com.ixtatia.ris.enterprise.shared.utils")
    )
    /**
     * Despite the object's name, the format overloads route to formatTimeUtils and
     * getTodayOrTomorrow routes to currentTimeUtils. Only the remaining functions use
     * minutesFromMidnightUtils.
     */
    object MinutesFromMidnight {

        var timezoneCalendarWrapper: CalendarWrapper = CalendarWrapper()

        @Deprecated(
            "MinutesFromMidnight object is now deprecated",
            replaceWith = ReplaceWith(
                "MinutesFromMidnightUtils.fromLocalToUtc",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun fromLocalToUtc(minutesFromMidnightLocal: Int, dayOfWeek: Int?): ZonedDateTime =
            minutesFromMidnightUtils.fromLocalToUtc(minutesFromMidnightLocal, dayOfWeek)

        @Deprecated(
            "MinutesFromMidnight object is now deprecated",
            replaceWith = ReplaceWith(
                "MinutesFromMidnightUtils.from",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun from(zonedDateTime: ZonedDateTime): Int = minutesFromMidnightUtils.from(zonedDateTime)

        @Deprecated(
            "MinutesFromMidnight object is now deprecated",
            replaceWith = ReplaceWith(
                "MinutesFromMidnightUtils.from",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun from(hour: Int, minute: Int): Int = minutesFromMidnightUtils.from(hour, minute)

        @Deprecated(
            "MinutesFromMidnight object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.format",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun format(
            context: Context,
            is24HourFormat: Boolean,
            minutesFromMidnight: Int,
            skipMinutes: Boolean = false
        ): String = formatTimeUtils.format(context, is24HourFormat, minutesFromMidnight, skipMinutes)

        @Deprecated(
            "MinutesFromMidnight object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.format",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun format(
            context: Context,
            is24HourFormat: Boolean,
            hours: Int, minutes: Int,
            skipMinutes: Boolean = false
        ): String = formatTimeUtils.format(context, is24HourFormat, hours, minutes, skipMinutes)

        @Deprecated(
            "MinutesFromMidnight object is now deprecated",
            replaceWith = ReplaceWith(
                "MinutesFromMidnightUtils.getHours",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun getHours(minutesFromMidnight: Int): Int = minutesFromMidnightUtils.getHours(
            minutesFromMidnight
        )

        @Deprecated(
            "MinutesFromMidnight object is now deprecated",
            replaceWith = ReplaceWith(
                "MinutesFromMidnightUtils.getMinutes",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun getMinutes(minutesFromMidnight: Int): Int = minutesFromMidnightUtils.getMinutes(
            minutesFromMidnight
        )

        @Deprecated(
            "MinutesFromMidnight object is now deprecated",
            replaceWith = ReplaceWith(
                "CurrentUtils.getTodayOrTomorrow",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun getTodayOrTomorrow(minutesFromMidnight: Int, context: Context): String =
            currentTimeUtils.getTodayOrTomorrow(minutesFromMidnight, context)
    }

    /**
     * Wrapper that redirects [TimeUtils.Format] use to [FormatTimeUtils]
     */
    @Suppress("UNCHECKED_CAST")
    @Deprecated(
        "Format object should not be used as it is not test friendly and contributes" +
                " to make TimeUtils a god object." +
                "It will be removed in future, so please use FormatUtils instead.",
        ReplaceWith("FormatUtils", "com.ixtatia.ris.enterprise.shared.utils")
    )
    /**
     * Forwards to formatTimeUtils, except narrowedTimeString, which calls MyStarDurationFormatter
     * directly.
     */
    object Format {
        /**
         * Formats given [date] to "MMMM YYYY"
         *
         * @param context Context used for translation
         * @param date to be formatted
         * @return formatted time
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.formatDateForMonthYear",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun formatDateForMonthYear(context: Context, date: Date) =
            formatTimeUtils.formatDateForMonthYear(context, date)

        /**
         * Formats given [timestampInMillis] to default date pattern "dd.MM.yy"
         *
         * @param timestampInMillis raw timestamp to be formatted, or [Current.timeInMilliseconds]
         * if not set
         * @return formatted date
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.date",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * Kotlin evaluates a default argument on every call. An omitted timestampInMillis
         * therefore means the current time at the moment of the call, not at class load.
         */
        fun date(timestampInMillis: Long = Current.timeInMilliseconds, fourDigitsYear: Boolean = false): String =
            formatTimeUtils.date(timestampInMillis, fourDigitsYear)

        /**
         * Formats given [timestampInMillis] to a time string
         *
         * @param context Context used for translation
         * @param is24HourFormat true if 24 hour format, else 12 hour format is used
         * @param timestampInMillis raw timestamp to be formatted,
         * or [Current.timeInMilliseconds] if not set
         * @param skipAmPm flag to remove "am"/"pm" " tag if set to true
         * @param skipMinutes flag to remove the minutes from HH:mm
         * @return formatted time
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.time",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * Uses the same per-call default time; skipAmPm and skipMinutes both default to false.
         */
        fun time(
            context: Context,
            is24HourFormat: Boolean,
            timestampInMillis: Long = Current.timeInMilliseconds,
            skipAmPm: Boolean = false,
            skipMinutes: Boolean = false
        ) = formatTimeUtils.time(context, is24HourFormat, timestampInMillis, skipAmPm, skipMinutes)

        /**
         * Formats given [timestampInMillis] to  time pattern "mm:ss"
         *
         * @param context Context used for translation
         * @param timestampInMillis raw timestamp to be formatted,
         * @return formatted time
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.timeInMinutesSeconds",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun timeInMinutesSeconds(context: Context, timestampInMillis: Long): String =
            formatTimeUtils.timeInMinutesSeconds(context, timestampInMillis)

        /**
         * Formats given local [timestampInMillis] to zoned time without date nor seconds
         *
         * @param context Context used for translation
         * @param is24HourFormat True if 24 hour format will be used, otherwise 12 hour format
         * @param timestampInMillis Local timestamp to be formatted,
         *                          or [Current.timeInMilliseconds] if not set
         * @return Timestamp in zoned time as string representation using simple format: HH:mm (24hr) or hh:mm a (12hr)
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.zonedTime",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * An omitted timestampInMillis is again read at call time through Current.
         */
        fun zonedTime(context: Context, is24HourFormat: Boolean, timestampInMillis: Long = Current.timeInMilliseconds): String =
            formatTimeUtils.zonedTime(context, is24HourFormat, timestampInMillis)

        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.dateAndTime",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun dateAndTime(
            context: Context,
            is24HourFormat: Boolean,
            timestampInMillis: Long,
            fourDigitsYear: Boolean = false
        ): String =
            formatTimeUtils.dateAndTime(context, is24HourFormat, timestampInMillis, fourDigitsYear)

        /**
         * Returns current date formatted with a specific date format.
         *
         * @param datePattern String Pattern for the date
         * @return String with current date with the date pattern
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.dateWithPattern",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun dateWithPattern(datePattern: String): String =
            formatTimeUtils.dateWithPattern(datePattern)

        /**
         * Takes a string with pattern HH:mm:ss as param and converts it to a formatted zoned time.
         *
         * @param context Context.
         * @param is24HourFormat True if 24 hour format will be used, otherwise 12 hour is used
         * @param timeToParse Representing a time on a string, with pattern HH:mm:ss
         * @return Formatted time as string.
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.parseZonedTime",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun parseZonedTime(context: Context, is24HourFormat: Boolean, timeToParse: String?): String =
            formatTimeUtils.parseZonedTime(context, is24HourFormat, timeToParse)

        /**
         * Takes a string with pattern HH:mm:ss as param and converts it to a formatted time.
         *
         * @param context Context.
         * @param is24HourFormat True if 24 hour format will be used, otherwise 12 hour format is used
         * @param timeToParse Representing a time on a string, with pattern HH:mm:ss
         * @return Formatted time as string.
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.parseTime",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun parseTime(context: Context, is24HourFormat: Boolean, timeToParse: String?): String =
            formatTimeUtils.parseTime(context, is24HourFormat, timeToParse)

        /**
         * Takes a timestamp and converts it to a readable date as display.
         *
         * @param context Context.
         * @param datePattern resource identifier to local formatted date.
         * @param timeToParse Timestamp to be formatted
         * @return Parsed representing date on a string in a readable mode.
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.parseDateAndTime",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun parseDateAndTime(
            context: Context,
            datePattern: Int, timeToParse: Long
        ): String =
            formatTimeUtils.parseDateAndTime(context, datePattern, timeToParse)

        /**
         * Takes a string with format dateFormat and converts it to a date
         *
         * @param dateFormat                Representing the format used on timeToParse
         * @param timeToParse Representing a date and time on a string.
         * @param timeZone      Time zone that should be used for parsing.
         * @return Date representation of the parsed string.
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.parseDate",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun parseDate(dateFormat: String, timeToParse: String, timeZone: TimeZone?): Date =
            formatTimeUtils.parseDate(dateFormat, timeToParse, timeZone)

        /**
         * Takes a string with format dateFormat and converts it to a date.
         *
         * Default locale used is English (US)
         *
         * @param dateFormat Representing the format used on timeToParse.
         * @param timeToParse  Representing a date and time on a string.
         * @param timeZone Time zone that should be used for parsing.
         * @return Date representation of the parsed string.
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.parseDate",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        @Throws(ParseException::class)
        fun parseDateByLocaleEnglish(
            dateFormat: String,
            timeToParse: String,
            timeZone: TimeZone?
        ): Date =
            formatTimeUtils.parseDateByLocaleEnglish(dateFormat, timeToParse, timeZone)

        /**
         * Takes a string with pattern HH:mm:ss as param and converts it to an Date.
         *
         * @param context Context.
         * @param dateAndTime Representing a time on a string, with pattern HH:mm:ss
         * @return Date representation of the parsed string if not it will return null.
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.parseDateAndTimeOrNull",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * Per its contract, this variant reports a parse failure by returning null rather than
         * throwing.
         */
        fun parseDateAndTimeOrNull(context: Context, dateAndTime: String): Date? =
            formatTimeUtils.parseDateAndTimeOrNull(context, dateAndTime)

        /**
         * Gets formatted date time like "YYYY-MM-DDTHH:MM:SS+HH:MM" from current date with a given number of days to the future.
         *
         * @param daysInFuture Number of days to be added
         * @return String in format "YYYY-MM-DDTHH:MM:SS+HH:MM"
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.dateInFuture",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun dateInFuture(daysInFuture: Int): String =
            formatTimeUtils.dateInFuture(daysInFuture)

        /**
         * Gets timestamp of date in a given number of days from now.
         *
         * @param daysInFuture Number of days to be added
         * @return timestamp of the resulting date
         */
        @Deprecated(
            "Format object is now deprecated",
            replaceWith = ReplaceWith(
                "FormatTimeUtils.dateInFutureTimestamp",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun dateInFutureTimestamp(daysInFuture: Int): Long =
            formatTimeUtils.dateInFutureTimestamp(daysInFuture)

        /*
         * @see {@link com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter}
         */
        @Deprecated(
            message = "Use the DurationFormatter for better RTL support",
            replaceWith = ReplaceWith("DurationFormatter.narrowedTimeString")
        )
        /**
         * This Context overload forwards only four options. skipMinutes, skipMinutesIfZero and
         * skipHoursIfZero stay at their defaults of false, false and true, so use the Resources
         * overload to change them.
         */
        fun narrowedTimeString(
            context: Context,
            minutes: Int?,
            abbreviatedTimeUnits: Boolean = false,
            withSeparator: Boolean = false
        ): String {
            return narrowedTimeString(context.resources, minutes, abbreviatedTimeUnits, withSeparator)
        }

        /*
         * @see {@link com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter}
         */
        @Deprecated(
            message = "Use the DurationFormatter for better RTL support",
            replaceWith = ReplaceWith("DurationFormatter.narrowedTimeString")
        )
        fun narrowedTimeString(
            resources: Resources,
            minutes: Int?,
            abbreviatedTimeUnits: Boolean = false,
            withSeparator: Boolean = false,
            skipMinutes: Boolean = false,
            skipMinutesIfZero: Boolean = false,
            skipHoursIfZero: Boolean = true
        ): String {
            // A new MyStarDurationFormatter is built on each call, so no state carries over from
            // one call to the next.
            return MyStarDurationFormatter().narrowedTimeString(resources,
                minutes, abbreviatedTimeUnits,withSeparator,skipMinutes, skipMinutesIfZero, skipHoursIfZero)
        }
    }

    @Deprecated(
        "TimeUtils object should not be used as it is not test friendly and a god object." +
                "It will be removed in future, so please use WeekDayUtils instead.",
        ReplaceWith(
            "SeparatorUtils.getLocalizedCommaWithSpaceSeparator",
            "com.ixtatia.ris.enterprise.shared.utils"
        )
    )
    fun getLocalizedCommaWithSpaceSeparator(context: Context): String =
        separatorUtils.getLocalizedCommaWithSpaceSeparator(context)

    @Deprecated(
        "TimeUtils object should not be used as it is not test friendly and a god object",
        ReplaceWith(
            "SimpleDateFormatFactory",
            "com.ixtatia.ris.enterprise.shared.utils"
        )
    )
    /**
     * SimpleDateFormat is not thread-safe, so the returned formatter should not be shared across
     * threads without synchronization.
     */
    fun getSimpleDateFormatByRes(context: Context, resId: Int): SimpleDateFormat =
        simpleDateFormatFactory.createFromRes(context, resId)

    /**
     * Wrapper that redirects [TimeUtils.LatestUpdate] use to [LatestUpdateCalculator]
     */
    @Deprecated(
        "LatestUpdate object should not be used as it is not test friendly and "
                + "contributes to make TimeUtils a god object." +
                "It will be removed in future, so please use LatestUpdateCalculator instead.",
        ReplaceWith("LatestUpdateCalculator", "com.ixtatia.ris.enterprise.shared.utils")
    )
    /**
     * Unlike the other wrappers, this one holds no shared helper and builds a calculator per call.
     */
    object LatestUpdate {

        @Deprecated(
            "LatestUpdate object is now deprecated",
            replaceWith = ReplaceWith(
                "LatestUpdateCalculator.from",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        // The spread operator passes the vararg array on as varargs, null entries included.
        // Calling with no arguments passes an empty array. A new LatestUpdateCalculator is created
        // on every call.
        fun from(vararg dates: Long?): Long? = LatestUpdateCalculator().from(*dates)

        /** The status lines' "updated on" text of the time (in seconds). */
        fun format(context: Context, timestamp: Long?): String =
            MyStarTimeFormatter(context, UnitProvider).formatToDateAndTime(timestamp)

        /** The latest known change of the vehicle's location or of the device's; 0 when none is known. */
        fun fromLocation(vehicleLocation: Location?, deviceLocationUpdateTime: Long?): Long = LatestUpdateCalculator().from(
            vehicleLocation?.heading?.lastChanged?.time,
            vehicleLocation?.latitude?.lastChanged?.time,
            vehicleLocation?.longitude?.lastChanged?.time,
            deviceLocationUpdateTime,
        ) ?: 0L
    }

    /**
     * Wrapper that redirects [TimeUtils.TimeBetween] use to [TimeBetweenUtils]
     */
    @Suppress("UNCHECKED_CAST")
    @Deprecated(
        "TimeBetween object should not be used as it is not test friendly and contributes" +
                " to make TimeUtils a god object." +
                "It will be removed in future, so please use TimeBetweenUtils instead.",
        ReplaceWith("TimeBetweenUtils", "com.ixtatia.ris.enterprise.shared.utils")
    )
    /**
     * Forwards to the single timeBetweenUtils built above.
     */
    object TimeBetween {

        /**
         * Calculates difference between now and [timestamp], and returns the [TimeUnit.SECONDS]
         *
         * @param timestamp raw timestamp to compare with current time
         * @return difference in seconds
         */
        @Deprecated(
            "TimeBetween object is now deprecated",
            replaceWith = ReplaceWith(
                "TimeBetweenUtils.getSecondsBetween",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun getSecondsBetween(timestamp: Long): Int =
            timeBetweenUtils.getSecondsBetween(timestamp)

        /**
         * Calculates the difference in days for the given [timestamp]
         *
         * @param timestamp raw start timestamp
         * @param startOfDayFrom true if you want to remove the time from value in days and only compare dates
         * @param startOfDayTo true if you want to remove the time to value in days and only compare dates
         * @return difference in days
         */
        @Deprecated(
            "TimeBetween object is now deprecated",
            replaceWith = ReplaceWith(
                "TimeBetweenUtils.getDaysBetween",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * Both start-of-day flags default to false, so unless asked, neither side has its time of
         * day removed before the days are compared.
         */
        fun getDaysBetween(
            timestamp: Long,
            startOfDayFrom: Boolean = false,
            startOfDayTo: Boolean = false
        ): Int = timeBetweenUtils.getDaysBetween(timestamp, startOfDayFrom, startOfDayTo)
    }

    /**
     * Wrapper that redirects [TimeUtils.MinutesFromStart] use to [MinutesFromStartUtils]
     */
    @Suppress("UNCHECKED_CAST")
    @Deprecated(
        "MinutesFromStart object should not be used as it is not test friendly and "
                + "contributes to make TimeUtils a god object." +
                "It will be removed in future, so please use MinutesFromStartUtils instead.",
        ReplaceWith("MinutesFromStartUtils", "com.ixtatia.ris.enterprise.shared.utils")
    )
    object MinutesFromStart {

        @Deprecated(
            "MinutesFromStart object is now deprecated",
            replaceWith = ReplaceWith(
                "MinutesFromStartUtils.format",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun format(minutes: Int): String = minutesFromStartUtils.format(minutes)
    }

    /**
     * Wrapper that redirects [TimeUtils.Duration] use to [DurationUtils]
     */
    @Suppress("UNCHECKED_CAST")
    @Deprecated(
        "Duration object should not be used as it is not test friendly and "
                + "contributes to make TimeUtils a god object." +
                "It will be removed in future, so please use DurationUtils instead.",
        ReplaceWith("DurationUtils", "com.ixtatia.ris.enterprise.shared.utils")
    )
    /**
     * Forwards to durationUtils, the last helper built during initialization.
     */
    object Duration {

        @Deprecated(
            "Duration object is now deprecated",
            replaceWith = ReplaceWith(
                "DurationUtils.format",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * The parameter type is written out in full because inside TimeUtils the bare name
         * Duration resolves to the nested Duration object below, not to the dialog class.
         */
        fun format(
            context: Context,
            is24HourFormat: Boolean,
            withTodayTomorrowLabel: Boolean,
            duration: com.ixtatia.ris.enterprise.shared.ui.dialog.Duration
        ): String =
            durationUtils.format(context, is24HourFormat, withTodayTomorrowLabel, duration)
    }

    /*
     * Wrapper that redirects [TimeUtils.WeekDay] use to [WeekDayUtils]
     */
    @Suppress("UNCHECKED_CAST")
    @Deprecated(
        "Weekday object should not be used as it is not test friendly and contributes" +
                " to make TimeUtils a god object." +
                "It will be removed in future, so please use WeekDayUtils instead.",
        ReplaceWith("WeekDayUtils", "com.ixtatia.ris.enterprise.shared.utils")
    )
    /**
     * Forwards to weekDayUtils, which shares calendarWrapper with minutesFromMidnightUtils.
     */
    object WeekDay {

        /**
         * Formats a [Day] to a day of week
         * @param context to get localised string
         * @param day in the week (or -1 if unknown), value can be buffered so "Today" or "Tomorrow" will be returned on request
         * @param shortened if true, the weekday is abbreviated to 3 letters like "Wed"
         * @return day of week as string like "Tuesday", "Tomorrow" or "Today"
         */
        @Deprecated(
            "WeekDay object is now deprecated",
            replaceWith = ReplaceWith("WeekDayUtils.format", "com.ixtatia.ris.enterprise.shared.utils")
        )
        /**
         * Only this overload takes a Day, and Day has no default value. A call to format(context)
         * with no second argument therefore resolves to the Date overload below.
         */
        fun format(context: Context, day: Day, shortened: Boolean = false): String =
            weekDayUtils.format(context, day, shortened)

        /**
         * Calendar index of today 1-7 starting with Sunday
         */
        @Deprecated(
            "WeekDay object is now deprecated",
            replaceWith = ReplaceWith("WeekDayUtils.indexOfToday", "com.ixtatia.ris.enterprise.shared.utils")
        )
        /**
         * Computed on each read rather than stored, so reading this and indexOfTomorrow makes two
         * separate calls.
         */
        val indexOfToday: Int
            get() = weekDayUtils.getIndexOfToday()

        /**
         * Calendar index of tomorrow 1-7 starting with Sunday
         */
        @Deprecated(
            "WeekDay object is now deprecated",
            replaceWith = ReplaceWith("WeekDayUtils.indexOfTomorrow", "com.ixtatia.ris.enterprise.shared.utils")
        )
        val indexOfTomorrow: Int
            get() = weekDayUtils.getIndexOfTomorrow()

        /**
         * Formats a [Date] to a day of week
         * @param context to get localised string
         * @param date the [Date] to be formatted
         * @param shortened if true, the weekday is abbreviated to 3 letters like "Wed"
         * @return day of week as string like "Tuesday", "Tomorrow" or "Today"
         */
        @Deprecated(
            "WeekDay object is now deprecated",
            replaceWith = ReplaceWith(
                "WeekDayUtils.format",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * date defaults to Calendar.getInstance().time, which is now as read on each call using
         * the default time zone and locale.
         */
        fun format(
            context: Context,
            date: Date = Calendar.getInstance().time,
            shortened: Boolean = false
        ): String = weekDayUtils.format(context, date, shortened)
    }

    /**
     * Wrapper that redirects [TimeUtils.China] use to [ChinaTimeUtils]
     */
    @Suppress("UNCHECKED_CAST")
    @Deprecated(
        "China object should not be used as it is not test friendly and contributes" +
                " to make TimeUtils a god object." +
                "It will be removed in future, so please use ChinaUtils instead.",
        ReplaceWith("ChinaUtils", "com.ixtatia.ris.enterprise.shared.utils")
    )
    /**
     * Forwards to chinaTimeUtils, which keeps one MyStarDurationFormatter for as long as TimeUtils
     * exists.
     */
    object China {

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.getSecondsBetween",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun parseDateFromServer(context: Context, dateStr: String): Date =
            chinaTimeUtils.parseDateFromServer(context, dateStr)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.getSecondsBetween",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun formatFullDateForServer(context: Context, date: Date): String =
            chinaTimeUtils.formatFullDateForServer(context, date)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.parseDateWithDot",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun parseDateWithDot(context: Context, dateStr: String): Date =
            chinaTimeUtils.parseDateWithDot(context, dateStr)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.parseDateWithDotYearMonth",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun parseDateWithDotYearMonth(context: Context, dateStr: String): Date =
            chinaTimeUtils.parseDateWithDotYearMonth(context, dateStr)

        /**
         * Formats given [date] to China locale zone string (yyyy-M-d HH:mm)
         * @param context to get localised string
         * @param date Date to be converted
         * @return China formatted date string
         */
        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatDateForYearMonthDayHourMinute",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun formatDateForYearMonthDayHourMinute(context: Context, date: Date): String =
            chinaTimeUtils.formatDateForYearMonthDayHourMinute(context, date)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatDateForServer",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun formatDateForServer(context: Context, date: Date): String =
            chinaTimeUtils.formatDateForServer(context, date)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatDateForMonthDayHourMinute",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun formatDateForMonthDayHourMinute(context: Context, date: Date): String =
            chinaTimeUtils.formatDateForMonthDayHourMinute(context, date)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatDateForMonthDay",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun formatDateForMonthDay(context: Context, date: Date): String =
            chinaTimeUtils.formatDateForMonthDay(context, date)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatDateWithHourAndMinuteAhead",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun formatDateWithHourAndMinuteAhead(context: Context, dateStr: String): String =
            chinaTimeUtils.formatDateWithHourAndMinuteAhead(context, dateStr)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatDateForDayMonthYear",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun formatDateForDayMonthYear(context: Context, dateStr: String): String =
            chinaTimeUtils.formatDateForDayMonthYear(context, dateStr)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatDateForYear",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun formatDateForYear(context: Context, dateStr: String): Int =
            chinaTimeUtils.formatDateForYear(context, dateStr)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatDateForMonth",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun formatDateForMonth(context: Context, dateStr: String): Int =
            chinaTimeUtils.formatDateForMonth(context, dateStr)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatDateForHourMinute",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun formatDateForHourMinute(context: Context, date: Date): String =
            chinaTimeUtils.formatDateForHourMinute(context, date)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatDateFromDatePickerDialog",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * id is a string resource id that defaults to R.string.date_format_ym_dot. Pass a
         * different resource id to change the output.
         */
        fun formatDateFromDatePickerDialog(
            context: Context,
            year: Int,
            month: Int,
            id: Int = R.string.date_format_ym_dot
        ): String = chinaTimeUtils.formatDateFromDatePickerDialog(
            context,
            year,
            month,
            id
        )

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatDateForServerSendYearMonth",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * id is a string resource id that defaults to R.string.date_format_server_send_year_month.
         */
        fun formatDateForServerSendYearMonth(
            context: Context,
            year: Int,
            month: Int,
            id: Int = R.string.date_format_server_send_year_month
        ): String =
        chinaTimeUtils.formatDateForServerSendYearMonth(context, year, month, id)

        /**
         * Parses Date string time (formatted only by Hour:minute, without Timezone) into [Date] for current timezone
         *
         * @param context to get localised string
         * @param time string time properly formatted
         * @return [Date] parsed Date string
         */
        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatStringHourMinuteToDate",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        fun formatStringHourMinuteToDate(context: Context, time: String): Date =
            chinaTimeUtils.formatStringHourMinuteToDate(context, time)

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatDateFromDatePicker",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * id is a string resource id that defaults to R.string.date_format_ymd_dot.
         */
        fun formatDateFromDatePicker(
            context: Context,
            year: Int,
            month: Int,
            day: Int,
            id: Int = R.string.date_format_ymd_dot
        ): String = chinaTimeUtils.formatDateFromDatePicker(
            context,
            year,
            month,
            day,
            id
        )

        @Deprecated(
            "China object is now deprecated",
            replaceWith = ReplaceWith(
                "ChinaTimeUtils.formatTimeInMinutes",
                "com.ixtatia.ris.enterprise.shared.utils"
            )
        )
        /**
         * abbreviatedTimeUnits defaults to true here, unlike Format.narrowedTimeString, where it
         * defaults to false. seconds may be null and is handed on as is.
         */
        fun formatTimeInMinutes(
            context: Context,
            seconds: Int?,
            abbreviatedTimeUnits: Boolean = true
        ): String = chinaTimeUtils.formatTimeInMinutes(context, seconds, abbreviatedTimeUnits)
    }

}
