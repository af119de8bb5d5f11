/*
 * Builds a key such as "abc_SEVEN_DAYS" from an appointment id and a bucket for the day count
 * getDaysBetween returns for the appointment date.
 */
package com.ixtatia.mycar.aftersales.ui.items.booking.storage

import com.ixtatia.ris.enterprise.shared.utils.TimeBetweenUtils
import java.time.LocalDateTime
import java.time.ZoneOffset

class BookingRemindMeKeyCreator(
    private val timeBetweenUtils: TimeBetweenUtils
) {
    fun getKey(id: String, date: LocalDateTime): String = "${id}_${date.getDaysBefore()}"

    private fun LocalDateTime.getDaysBefore(): DaysBefore =
        this.let {
            // The local date-time is read as UTC, and both ends are counted from the start of the
            // day.
            timeBetweenUtils.getDaysBetween(
                this.toInstant(ZoneOffset.UTC).toEpochMilli(),
                startOfDayFrom = true,
                startOfDayTo = true
            )
        }.let {
            // Bounds are exclusive: 8 days gives MORE_THEN_SEVEN_DAYS, 2 to 7 give SEVEN_DAYS, and
            // 1, 0 or a negative count give ONE_DAY.
            when {
                it > SEVEN_DAYS -> DaysBefore.MORE_THEN_SEVEN_DAYS
                it > ONE_DAY -> DaysBefore.SEVEN_DAYS
                else -> DaysBefore.ONE_DAY
            }
        }

    internal enum class DaysBefore {
        ONE_DAY,
        SEVEN_DAYS,
        MORE_THEN_SEVEN_DAYS
    }

    private companion object {
        const val ONE_DAY = 1
        const val SEVEN_DAYS = 7
    }
}
