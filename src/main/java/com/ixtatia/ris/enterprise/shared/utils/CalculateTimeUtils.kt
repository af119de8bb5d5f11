/*
 * Converts between epoch milliseconds, ISO date-time text, ZonedDateTime and java.util.Date across
 * time zones. Minute differences come from ChronoUnit on instants or zoned times. The zone methods
 * format a date-time, keep its first 19 characters (date and time to the second), swap 'T' for a
 * space and parse the text again, so the resulting Date holds a wall-clock reading of a chosen
 * zone rather than the original instant.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context

import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date

class CalculateTimeUtils (private val simpleDateFormatFactory: SimpleDateFormatFactory) {

    companion object {
        private const val SPACE = " "
    }

    fun timeBetweenInMinutes(from: Long, to: Long): Int {
        val fromInstant = Instant.ofEpochMilli(from)
        val toInstant = Instant.ofEpochMilli(to)
        // ChronoUnit truncates toward zero, so 119999 ms apart gives 1, and a to earlier than from
        // gives a negative count.
        return ChronoUnit.MINUTES.between(fromInstant, toInstant).toInt()
    }

    fun timeAgoInMinutes(timestamp: Long, zonedNow: ZonedDateTime = ZonedDateTime.now()): Int? {
        // Only negative timestamps are rejected; zero, the epoch itself, is still measured.
        if (timestamp < 0) {
            return null
        }
        val time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
        return ChronoUnit.MINUTES.between(time, zonedNow).toInt()
    }

    fun timeTilInMinutes(timestamp: Long, zonedNow: ZonedDateTime = ZonedDateTime.now()): Int? {
        // Negation of timeAgoInMinutes: a timestamp 30 minutes ahead of zonedNow gives -30 there
        // and 30 here, and null passes through.
        return timeAgoInMinutes(timestamp, zonedNow)?.unaryMinus()
    }

    fun timestampToUtc(timestamp: Long): Long {
        val now = ZonedDateTime.now(ZoneId.systemDefault())
        val zoneOffset = now.offset
        return timestamp - zoneOffset.totalSeconds
    }

    fun fromUtcToLocal(zonedDateTimeUtc:ZonedDateTime):  ZonedDateTime{
        return zonedDateTimeUtc.withZoneSameInstant(ZoneId.systemDefault())
    }

    /**
     * Method to get zonal current date time
     */
    fun getZoneCurrentDateTime(context: Context, zoneId: String): Date {
        val nowDateTime = ZonedDateTime.ofInstant(Instant.now(), ZoneId.of(zoneId))
        val dateFormat = simpleDateFormatFactory.createFromRes(context, R.string.date_format_server_receive)
        // The zone's local date and time are parsed by a format taken from resources, so the Date
        // shows that zone's clock reading rather than the current instant.
        return dateFormat.safeParse(nowDateTime.toString().substring(0, 19).replace("T" , SPACE))
    }

    fun convertStringToZoneDate(dateString: String, timeFormat: String, zoneId: String) : Date {
        try {
            val originalRecordZoned =
                ZonedDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssVV"))
                    .withZoneSameInstant(ZoneId.of(zoneId))
            val dateFormat = SimpleDateFormat(timeFormat, LocaleK.getDefault())
            // The instant is moved to zoneId and its local fields are parsed with timeFormat in
            // the default locale; for example 12:00:00Z converted to Asia/Tokyo is read as
            // 21:00:00.
            return dateFormat.safeParse(originalRecordZoned.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssVV")).toString()
                .substring(0, 19).replace("T" , SPACE))
        } catch (e: Exception) {
            MyStarLogger.e("SimpleDateFormat parse exception: ${e.message}")
        }
        // Any failure is logged and the current time is returned, so callers get a Date either
        // way.
        return Date()
    }

    /**
     * Reinterprets the local date time of the given date in the given time zone
     */
    fun getZoneDateTime(zoneId: String, date: Date) : ZonedDateTime {
        val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssVV")
        // Keeps the date's local date and time in the device zone and appends zoneId, so the same
        // clock reading is parsed as belonging to that zone; at 10:00 device time with zoneId UTC
        // the result is 10:00 UTC.
        val textZone = pattern.format(ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())).toString().substring(0,19)
        val withZoneInfo = textZone + zoneId
        MyStarLogger.d("Zoned Date Time Text $withZoneInfo")
        val serverRespZoned = ZonedDateTime.parse(withZoneInfo, pattern)
        return serverRespZoned
    }

    fun timestampToMillis(isoTime: String): Long {
        return try {
            val zonedDateTime = ZonedDateTime.parse(isoTime)
            zonedDateTime.toInstant().toEpochMilli()
        } catch (e: Exception) {
            MyStarLogger.e("Error in parsing timestamp: $e", throwable = e)
            // Text that ZonedDateTime cannot parse yields 0, the epoch, instead of an exception.
            0
        }
    }

}
