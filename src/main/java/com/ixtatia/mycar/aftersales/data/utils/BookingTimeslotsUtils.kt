/*
 * Converts booking timeslot dates to strings and parses strings back to ZonedDateTime, logging
 * each failure and returning null instead of throwing. Both formatters are built lazily on first
 * use and shared by every function here. Parsing tries the pattern with seconds and offset first,
 * then retries with the ISO offset date time formatter.
 */
package com.ixtatia.mycar.aftersales.data.utils

import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal fun TimeslotItem.formatDate(): String? {
    return runCatching {
        // The output includes seconds and an offset written like +02:00, or Z when the offset is
        // zero.
        val dateTime = ZonedDateTime.of(date, time, offset)
        dateTime.format(TimeslotDateFormatter.DATE_TIME_TIMEZONE)
    }.onFailure {
        MyStarLogger.e(throwable = it, message = "failure formatting selected timeslot date", tag = TAG)
    }.getOrNull()
}

internal fun LocalDateTime.formatDate(): String? {
    return runCatching {
        // This pattern has no seconds or zone, so a time of 09:30:45 is written as T09:30 and the
        // seconds are lost.
        this.format(TimeslotDateFormatter.DATE_TIME)
    }.onFailure {
        MyStarLogger.e(throwable = it, message = "failure formatting selected timeslot date", tag = TAG)
    }.getOrNull()
}

internal fun String.toTimeslotLocalDateTime(): ZonedDateTime? {
    // A failure in the first attempt is logged before the fallback runs, so a string that the ISO
    // formatter accepts still leaves one error log.
    return runCatching {
        // This pattern needs seconds, so a string such as T09:30+02:00 fails here and is passed to
        // the ISO fallback.
        ZonedDateTime.parse(this, TimeslotDateFormatter.DATE_TIME_TIMEZONE)
    }.onFailure {
        MyStarLogger.e(
            throwable = it,
            message = "failure parsing timeslot date time trying with iso offset date time",
            tag = TAG
        )
    }.getOrNull() ?: tryParseIsoOffsetDateTime()
}

private fun String.tryParseIsoOffsetDateTime(): ZonedDateTime? {
    return runCatching {
        // ISO_OFFSET_DATE_TIME accepts optional seconds and fractions of a second. If this also
        // fails, the caller gets null.
        ZonedDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }.onFailure {
        MyStarLogger.e(
            throwable = it,
            message = "failure parsing timeslot date time with iso offset date time",
            tag = TAG
        )
    }.getOrNull()
}

private object TimeslotDateFormatter {

    val DATE_TIME: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(TIMESLOT_DATE_TIME_FORMAT)
    }

    val DATE_TIME_TIMEZONE: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(TIMESLOT_DATE_TIME_TIMEZONE_FORMAT)
    }
}

private const val TIMESLOT_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm"
private const val TIMESLOT_DATE_TIME_TIMEZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"
private const val TAG = "BookingTimeslotsUtils"
