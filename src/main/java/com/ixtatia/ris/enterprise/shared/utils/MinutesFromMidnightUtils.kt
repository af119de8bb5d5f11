package com.ixtatia.ris.enterprise.shared.utils

import java.time.ZonedDateTime
import java.util.Calendar

class MinutesFromMidnightUtils(private val calendarWrapper: CalendarWrapper = CalendarWrapper()) {

    fun fromLocalToUtc(minutesFromMidnightLocal: Int, dayOfWeek: Int?): ZonedDateTime {
        val calendar = calendarWrapper.getInstance()

        dayOfWeek?.let { calendar.set(Calendar.DAY_OF_WEEK, it) }
        calendar.set(Calendar.HOUR_OF_DAY, getHours(minutesFromMidnightLocal))
        calendar.set(Calendar.MINUTE, getMinutes(minutesFromMidnightLocal))
        calendar.set(Calendar.SECOND, ZERO)
        calendar.set(Calendar.MILLISECOND, ZERO)
        val timeZone = calendarWrapper.getTimeZone("UTC")

        return ZonedDateTime.ofInstant(calendar.toInstant(), timeZone.toZoneId())
    }

    fun from(zonedDateTime: ZonedDateTime) = from(zonedDateTime.hour, zonedDateTime.minute)

    fun getHours(minutesFromMidnight: Int) = (minutesFromMidnight / 60).let {
        return@let if (it >= 24) {
            it % 24
        } else {
            it
        }
    }

    fun getMinutes(minutesFromMidnight: Int) = minutesFromMidnight % 60

    fun from(hour: Int, minute: Int) = minute + hour * 60

    companion object {

        private const val ZERO = 0
    }
}
