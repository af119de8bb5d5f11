package com.ixtatia.ris.enterprise.shared.utils

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Utility class to calculate a time difference using [ChronoUnit].
 */
class TimeBetweenUtils  {
    /**
     * Get the number of days between now and the passed timestamp in unix time (milliseconds since UTC January 1, 1970).
     * If 'startOfDayFrom' or 'startOfDayTo' are set, the time data is truncated to the start of the day.
     */
    fun getDaysBetween(timestamp: Long, startOfDayFrom: Boolean = false, startOfDayTo: Boolean = false): Int {
        val now = ZonedDateTime.now()
        val dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp),
                ZoneId.systemDefault())
        // Positive for future timestamps, negative for past ones, and partial days are dropped.
        // For example, from 10:00 today to 09:00 tomorrow gives 0, or 1 with both truncated.
        return ChronoUnit.DAYS.between(
                if(startOfDayFrom) now.truncatedTo(ChronoUnit.DAYS) else now,
                if(startOfDayTo) dateTime.truncatedTo(ChronoUnit.DAYS) else dateTime).toInt()
    }

    /**
     * Get the number of seconds between now and the passed timestamp in unix time (milliseconds since UTC January 1, 1970).
     */
    fun getSecondsBetween(timestamp: Long): Int{
        val now = ZonedDateTime.now()
        val dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp),
            ZoneId.systemDefault())
        // toInt() overflows for differences beyond about 68 years.
        return ChronoUnit.SECONDS.between(now, dateTime).toInt()
    }
}
