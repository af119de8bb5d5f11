/*
 * Turns parking timestamps and durations into display text and millisecond values for on-street
 * payment, garage and AVP booking screens. Timestamp strings are parsed in UTC with the
 * yyyy-MM-dd'T'HH:mm:ss format resource. If a timestamp is null, the current time is used instead.
 * Parsed dates are then either subtracted from the current clock or formatted through TimeUtils,
 * which picks a "today" or full date variant and the 12 or 24 hour setting from UnitProvider.
 * Duration builders split milliseconds into hours, minutes and seconds with TimeUnit and append
 * localised unit labels from the Context's resources.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import android.content.Context
import android.text.format.DateUtils
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.text.ParseException
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Holds only the Context used for string resources, so results depend on the clock and current
 * locale at call time, not on earlier calls.
 */
class ParkingPaymentHelper(private val context: Context) {

    companion object {
        private const val ZERO = 0
        private const val AVP_GRACE_ARRIVAL_HOURS = 2L
        /**
         * 2 * 60 * 60 * 1000 = 7,200,000 ms, computed as Long because AVP_GRACE_ARRIVAL_HOURS is
         * Long.
         */
        private const val AVP_GRACE_ARRIVAL_TIME_IN_MILLIS = AVP_GRACE_ARRIVAL_HOURS * 60 * 60 * 1000
        private const val INDEX_ONE = 1
        private const val ONE_MINUTE_TO_MILLISECONDS = 60 * 1000
        private const val ZERO_TIME_FORMAT = "00"
        private const val ZERO_COLON = "00:"
        private const val TIMEZONE_UTC = "UTC"
        private const val COMMA_SEPARATOR = ", "
        private const val COLON = ":"
        private const val NEW_LINE = "\n"
        private const val SPACE = " "
    }

    /**
     * The duration is in whole minutes and is parsed twice, once per call to getParkingDuration.
     * Units are abbreviated only when minutes remain: 90 gives true because 90 % 60 = 30, while
     * 120 gives false. A null departure measures up to now.
     */
    fun getParkingDurationTime(arrivalTime: String?, departureTime: String?): String {
        return TimeUtils.Format.narrowedTimeString(
            context.resources,
            getParkingDuration(arrivalTime, departureTime).toInt(),
            abbreviatedTimeUnits = !isMinutesNotAvailable(getParkingDuration(arrivalTime, departureTime).toInt())
        )
    }

    fun getParkingDurationText(arrivalTime: String?): String {
        // The inserted arrival text reads "today, <time>" for today's dates and a full date and
        // time otherwise.
        return String.format(context.getString(R.string.mystar_map_search_categories_parking_onstreet_payment_start_time, getArrivalTime(arrivalTime)))
    }

    fun getParkingMaxDurationText(minutes: Int): String {
        return String.format(context.getString(R.string.mystar_parking_payment_start_success_message_max_duration, getParkingMaxDuration(minutes)))
    }

    fun getParkingPayableTime(payableTime: List<String>): String {
        return String.format(context.getString(R.string.mystar_parking_garage_payable_time_info_popup_charged_parking_time, formatPayableTime(payableTime)))
    }

    fun getAvpBookingIdText(bookingId: String): String {
        return String.format(context.getString(R.string.mystar_leafpage_avp_reservation_booking_id_label, bookingId))
    }

    private fun formatPayableTime(payableTimeList: List<String>): String {
        val builder = StringBuilder()
        for (index in payableTimeList.indices) {
            // index + 1 != 1 holds for every index except 0, so a newline goes between entries and
            // never before the first one. An empty list yields an empty string.
            if (index + INDEX_ONE != INDEX_ONE) {
                builder.append(NEW_LINE)
            }
            builder.append(payableTimeList[index])
        }
        return builder.toString()
    }

    /**
     * Returns the milliseconds elapsed since arrival, not text. The result is negative for a
     * future arrival and about zero when arrival is null.
     */
    fun getParkingActiveSessionDurationText(arrivalTime: String?): Long {
        return (getCurrentTimeInMillis() - arrivalDate(arrivalTime).time)
    }

    fun getArrivalTime(arrivalTime: String?): String {
        return getFormattedDate(arrivalDate(arrivalTime))
    }

    fun getDepartureTime(departureTime: String?): String {
        return getFormattedDate(departureDate(departureTime))
    }

    /**
     * Milliseconds remaining until the arrival time; the value turns negative once arrival has
     * passed.
     */
    fun getTimeDifference(arrivalTime: String?): Long {
        return findTimeDifference(arrivalDate(arrivalTime))
    }

    fun getAvpArrivalTime(arrivalTime: String?): Long {
        // Moves the arrival back by the two-hour grace window, so an arrival at 12:00 UTC yields
        // the epoch milliseconds of 10:00 UTC.
        return arrivalDate(arrivalTime).time - AVP_GRACE_ARRIVAL_TIME_IN_MILLIS
    }

    fun getAvpDepartureTime(departureTime: String?): Long {
        return departureDate(departureTime).time
    }

    /**
     * Uses the English-locale parser. A ParseException or a null input falls back to the current
     * time.
     */
    fun getAvpEstimatedTime(arrivalTime: String?): Long {
        return formatAvpEstimatedTime(arrivalTime).time
    }

    /**
     * For example, 3,725,000 ms gives hours 1, minutes 62 − 60 = 2 and seconds 3725 − 3720 = 5.
     * Hours and minutes are dropped when zero, but seconds are always appended. Without hours, the
     * text starts with the space that getMinutesText or getSecondsText prepends.
     */
    fun getEstimatedTimeOfArrival(millisUntilFinished: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        val builder = StringBuilder()
        if (hours > 0) {
            builder.append(getHourText(hours))
        }
        if (minutes > 0) {
            builder.append(getMinutesText(minutes))
        }
        builder.append(getSecondsText(seconds))
        return builder.toString()
    }

    /**
     * For example, 150 minutes gives 2 h and 30 min, so the text is "2<hour> 30<minute>". 60
     * minutes leaves a trailing space after the hour label, and 0 gives an empty string.
     */
    private fun getParkingMaxDuration(timeInMinutes: Int): String {
        val millisUntilFinished = TimeUnit.MINUTES.toMillis(timeInMinutes.toLong())
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours)
        return maxDurationHourText(hours) + maxDurationMinutesText(minutes)
    }

    private fun maxDurationHourText(hours: Long): String {
        return if (hours > 0) hours.toString() + context.getString(R.string.format_hour) + SPACE else ""
    }

    private fun maxDurationMinutesText(minutes: Long): String {
        return if (minutes > 0) minutes.toString() + context.getString(R.string.format_minute) else ""
    }

    /**
     * The input is a duration in milliseconds. For example, 5,400,000 ms gives hours 1 and minutes
     * 30, each formatted through parking_duration_number_format and joined by a colon. The unit
     * suffix is the hour label when hours > 0 and the minute label otherwise.
     */
    private fun getOngoingParkingDuration(millisUntilFinished: Long, isOngoingUnitNeeded: Boolean): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours)
        return StringBuilder().apply {
            append(getOnGoingDurationText(hours))
            append(COLON)
            append(getOnGoingDurationText(minutes))
            if (isOngoingUnitNeeded) {
                append(getTimeUnit(hours, minutes))
            }
        }.toString()
    }

    private fun getOnGoingDurationText(duration: Long): String {
        // Zero and negative values both fail the > 0 check and show localised "00" instead of the
        // number format.
        return if (duration > 0) String.format(context.getString(R.string.parking_duration_number_format, duration)) else getLocalizedTimeFormatZero()
    }

    // Two localised zero digits, e.g. "00"
    private fun getLocalizedTimeFormatZero(): String {
        return ZERO.localisedDisplayValue() + ZERO.localisedDisplayValue()
    }

    private fun getTimeUnit(hour: Long, minutes: Long): String {
        return if (hour > 0) SPACE + context.getString(R.string.format_hour) else SPACE + context.getString(R.string.format_minute)
    }

    /**
     * The flag picks the wrapping string resource and also decides whether a unit suffix follows
     * the hh:mm text.
     */
    fun getOngoingParkingDurationText(arrivalTime: Long, isLabelRequired: Boolean): String {
        return if (isLabelRequired) {
            String.format(context.getString(R.string.mystar_map_search_categories_parking_payment_duration, getOngoingParkingDuration(arrivalTime, isLabelRequired)))
        }
        else {
            String.format(context.getString(R.string.parking_duration_format, getOngoingParkingDuration(arrivalTime, isLabelRequired)))
        }
    }

    /**
     * Compares truncated whole minutes. For example, 59,999 ms against 0 gives false (both are
     * minute 0), while 60,000 ms against 59,999 ms gives true.
     */
    fun isParkingDurationNotSame(currentDuration: Long, lastParkingDuration: Long): Boolean {
        return TimeUnit.MILLISECONDS.toMinutes(currentDuration) != TimeUnit.MILLISECONDS.toMinutes(lastParkingDuration)
    }

    private fun getHourText(hours: Long): String {
        return "${hours.toLocalizedString()} ${context.getString(R.string.mycar_leafpage_journeys_line_travel_time_hours)}"
    }

    private fun getMinutesText(minutes: Long): String {
        return SPACE + "${minutes.toLocalizedString()} ${context.getString(R.string.mycar_common_plural_minutes)}"
    }

    private fun getSecondsText(seconds: Long): String {
        return SPACE + "${seconds.toLocalizedString()} ${context.getString(R.string.mycar_common_plural_seconds)}"
    }

    /**
     * Shared clock for findTimeDifference and getParkingActiveSessionDurationText. The null
     * fallbacks in the date parsers call System.currentTimeMillis directly instead.
     */
    fun getCurrentTimeInMillis(): Long {
        return System.currentTimeMillis()
    }

    fun findTimeDifference(futureDate: Date) = futureDate.time - getCurrentTimeInMillis()

    private fun getParkingDuration(startTime: String?, endTime: String?): Long {
        val startTimeDate = arrivalDate(startTime)
        val endTimeDate = departureDate(endTime)
        // Integer division truncates toward zero, so 119,999 ms counts as 1 minute. A departure
        // earlier than the arrival gives a negative count.
        return (endTimeDate.time - startTimeDate.time) / ONE_MINUTE_TO_MILLISECONDS
    }

    private fun getFormattedDate(date: Date): String {
        return when {
            // DateUtils.isToday judges "today" in the device's local time zone, although the input
            // strings were parsed as UTC.
            DateUtils.isToday(date.time) -> getParkingTimeToday() + COMMA_SEPARATOR + getParkingTime(date.time)
            else -> getParkingDateTime(date.time)
        }
    }

    private fun getParkingTimeToday() = context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today)

    fun getParkingTime(time: Long): String {
        return TimeUtils.Format.zonedTime(
            context,
            UnitProvider.is24HourFormat(),
            time
        )
    }

    private fun getParkingDateTime(time: Long): String {
        return TimeUtils.Format.parseDateAndTime(
            context,
            getDateAndTimeFormat(),
            time
        )
    }

    /**
     * Returns a string resource id that is passed to TimeUtils as the date-time pattern.
     */
    private fun getDateAndTimeFormat(): Int {
        return when {
            UnitProvider.is24HourFormat() -> R.string.date_format_dd_MM_yyyy_comma_HH_mm_dot_24h
            else -> R.string.date_format_dd_MM_yyyy_comma_hh_mm_dot_12h
        }
    }

    private fun departureDate(endTime: String?, sendTimeZone: Boolean = true): Date {
        // The string is read with the date format resource in UTC unless the time zone is turned
        // off. A null input yields the current time.
        return TimeUtils.Format.parseDate(
            context.getString(R.string.date_format_yyyy_MM_dd_T_HH_mm_ss),
            endTime ?: return Date(System.currentTimeMillis()),
            if (sendTimeZone) TimeZone.getTimeZone(TIMEZONE_UTC) else null
        )
    }

    /**
     * Parses the same way as departureDate. The elvis return exits the function before parseDate
     * runs, so parseDate is never handed a null string.
     */
    private fun arrivalDate(startTime: String?, sendTimeZone: Boolean = true): Date {
        return TimeUtils.Format.parseDate(
            context.getString(R.string.date_format_yyyy_MM_dd_T_HH_mm_ss),
            startTime ?: return Date(System.currentTimeMillis()),
            if (sendTimeZone) TimeZone.getTimeZone(TIMEZONE_UTC) else null
        )
    }

    fun getAvpArrivalDateTime(arrivalTime: String?): String {
        return getFormattedDate(parseAvpArrivalDateTime(arrivalTime))
    }

    private fun parseAvpArrivalDateTime(arrivalTime: String?, sendTimeZone: Boolean = true): Date {
        return if (arrivalTime != null) {
            // Unlike arrivalDate, a null result from parseDate is also replaced by the current
            // time.
            TimeUtils.Format.parseDate(
                context.getString(R.string.date_format_yyyy_MM_dd_T_HH_mm_ss),
                arrivalTime,
                if (sendTimeZone) TimeZone.getTimeZone("UTC") else null
            ) ?: Date(System.currentTimeMillis())
        }
        else {
            Date(System.currentTimeMillis())
        }
    }

    private fun formatAvpEstimatedTime(arrivalTime: String?, sendTimeZone: Boolean = true): Date {
        return if (arrivalTime != null) {
            // Only ParseException is caught here; any other exception from the parser propagates
            // to the caller.
            try {
                TimeUtils.Format.parseDateByLocaleEnglish(
                    context.getString(R.string.date_format_yyyy_MM_dd_T_HH_mm_ss),
                    arrivalTime,
                    if (sendTimeZone) TimeZone.getTimeZone("UTC") else null
                )
            }
            catch (exception: ParseException) {
                Date(System.currentTimeMillis())
            }
        }
        else {
            Date(System.currentTimeMillis())
        }
    }

    /**
     * Formats epoch milliseconds with the weekday-including pattern chosen by
     * getAvpDateAndTimeFormat, unlike getParkingDateTime.
     */
    fun getAvpBookingDateTime(time: Long): String {
        return TimeUtils.Format.parseDateAndTime(
            context,
            getAvpDateAndTimeFormat(),
            time
        )
    }

    private fun getAvpDateAndTimeFormat(): Int {
        return when {
            UnitProvider.is24HourFormat() -> R.string.date_format_EEEE_dd_MM_yyyy_comma_HH_mm_dot_24h
            else -> R.string.date_format_EEEE_dd_MM_yyyy_comma_hh_mm_dot_12h
        }
    }

    // True when the duration is a whole number of hours
    private fun isMinutesNotAvailable(departureTime: Int): Boolean {
        return departureTime % 60 == ZERO
    }
}
