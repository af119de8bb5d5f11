package com.ixtatia.mmparkinglib.shared.utils

import com.ixtatia.mmparkinglib.offstreet.network.response.DateAndTimeComponent
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Utility class for handling date and time
 */
object TimeUtils {

    private const val PARKING_BOOKING_SIMPLE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    private const val PARKING_REALTIME_SIMPLE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private const val HUNDRED_AND_EIGHTY_SECONDS = 180
    private const val TIME_VALUE_IN_SIXTY = 60
    private const val VALUE_UTC = "UTC"
    private const val TIME_ZONE_VALUE_Z = "Z"

    /**
     * Method to get current time in milliseconds
     *
     * @return Current time in milliseconds
     */
    fun getCurrentTimeInMilliseconds(): Long { return System.currentTimeMillis() }

    /**
     * Method which converts date time to UTC
     *
     * @param date which needs to be convert to UTC
     * @return UTC Date and time in String format
     */
    fun getDateAndTimeFromLocalToUtc(date: Date): String {
        val formatter = SimpleDateFormat(PARKING_BOOKING_SIMPLE_DATE_FORMAT, Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone(VALUE_UTC)
        val formattedValue = formatter.format(date)
        // The pattern has no zone field, so the UTC marker is appended by hand; a local 14:05:00
        // on a UTC+2 device comes out as ...T12:05:00Z.
        return formattedValue + TIME_ZONE_VALUE_Z
    }

    fun getDateAndTimeUTCFromZonedDateTime(dateTime: ZonedDateTime): String {
        val utcFormatter = DateTimeFormatter.ofPattern(PARKING_BOOKING_SIMPLE_DATE_FORMAT)
        // withZoneSameInstant keeps the moment and shifts the wall clock to UTC, so any input zone
        // gives the same output for the same instant.
        val utcDateAndTime = dateTime.withZoneSameInstant(ZoneId.of( VALUE_UTC)).format(utcFormatter)
        return utcDateAndTime + TIME_ZONE_VALUE_Z
    }

    fun getLocalDateAndTimeFromZonedDateTime(dateTime: ZonedDateTime): String {
        // Keeps the wall clock of the value's own zone, and the output carries neither an offset
        // nor a Z.
        return dateTime.format(DateTimeFormatter.ofPattern(PARKING_BOOKING_SIMPLE_DATE_FORMAT))
    }

    /**
     * Formats in the device's default zone with no zone suffix, unlike the UTC variants.
     */
    fun getDateAndTimeFromLocal(date: Date): String {
        val sdf = SimpleDateFormat(PARKING_BOOKING_SIMPLE_DATE_FORMAT, Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Method which converts the input date into local time
     *
     * @param dateTime which takes date and time
     * @return local date time in String format
     */
    fun getDateAndTimeInLocalFromUtc(dateTime: String): String {
        val utcFormat = SimpleDateFormat(PARKING_BOOKING_SIMPLE_DATE_FORMAT, Locale.getDefault())
        utcFormat.timeZone = TimeZone.getTimeZone(VALUE_UTC)
        // The input is read as UTC wall-clock time; text after the seconds, such as a trailing Z,
        // is not consumed, and a non-matching string throws ParseException.
        val value = utcFormat.parse(dateTime)
        // The same formatter is reused, so switching its zone after parsing makes the output show
        // that instant in device time.
        utcFormat.timeZone = TimeZone.getDefault()
        return utcFormat.format(value)
    }

    /**
     * A method which gives real time in UTC
     *
     * @return Real time in UTC
     */
    fun getDateAndTimeInLocalFromUtcForRealTime(): String {
        val utcFormat = SimpleDateFormat(PARKING_REALTIME_SIMPLE_DATE_FORMAT, Locale.getDefault())
        utcFormat.timeZone = TimeZone.getTimeZone(VALUE_UTC)
        val date = Calendar.getInstance()
        // Goes 180 seconds back from now; the quoted 'Z' in the pattern is literal text, correct
        // here only because the zone is set to UTC.
        date.add(Calendar.SECOND, -HUNDRED_AND_EIGHTY_SECONDS)
        return utcFormat.format(date.time)
    }

    /**
     * Method which returns the current date and time in UTC
     *
     * @return current date and time in UTC
     */
    fun getCurrentDateTimeInUtc(): String {
        val utcFormat = SimpleDateFormat(PARKING_BOOKING_SIMPLE_DATE_FORMAT, Locale.getDefault())
        utcFormat.timeZone = TimeZone.getTimeZone(VALUE_UTC)
        return utcFormat.format(Date()) + TIME_ZONE_VALUE_Z
    }

    /**
     * Method which takes the formatted date and time in string format and returns date
     *
     * @param dateTime with parking date and time
     * @return date with the format
     */
    fun getDate(dateTime: String?): Date {
        // Parsed in the device's default zone, so a UTC string would be misread by the device's
        // offset.
        val simpleDateFormat = SimpleDateFormat(PARKING_BOOKING_SIMPLE_DATE_FORMAT, Locale.getDefault())
        return simpleDateFormat.parse(dateTime)
    }

    /**
     * Method calculates the difference between parked end time and current time
     *
     * @param dateTime to get parked end time
     * @return time difference between parked end time and current time in milliseconds
     */
    fun getTimeDifference(dateTime: String?): Long {
        // Positive while the end time is still ahead, negative once it has passed.
        return getDate(dateTime).time - getCurrentTimeInMilliseconds()
    }

    /**
     * Method which converts hours into whole hours and minutes
     *
     * @param hoursInFloat total hours
     * @return Class which contains hours and minutes
     */
    fun convertToHoursAndMinutes(hoursInFloat: Float?): DateAndTimeComponent {
        try {
            return if (hoursInFloat != null && hoursInFloat > 0) {
                // Fractions of a minute are truncated: 2.75 hours gives 165 minutes, so 2 h 45
                // min; 1.999 gives 119 minutes, so 1 h 59 min.
                val totalMinutes = (hoursInFloat * TIME_VALUE_IN_SIXTY).toLong()
                val hours = TimeUnit.MINUTES.toHours(totalMinutes)
                val remainingMinutes = totalMinutes - TimeUnit.HOURS.toMinutes(hours)
                DateAndTimeComponent(hours = hours, minutes = remainingMinutes)
            } else {
                // Null, zero and negative input all give the default component.
                DateAndTimeComponent()
            }
        } catch (e:Exception){
            return DateAndTimeComponent()
        }
    }

    /** method to return Zone ID
     */
    fun getZoneID(): String {
        val localTimeZone = TimeZone.getDefault()
        return localTimeZone.id
    }

}
