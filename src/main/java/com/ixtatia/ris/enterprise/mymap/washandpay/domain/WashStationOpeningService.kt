/*
 * Classifies a wash station as open, closed, open around the clock or unknown for today, and gives
 * today's opening and closing strings. Each method picks today's entry by matching the weekday,
 * taken from the injected calendar's stored time and not from the clock at each call, against
 * OpeningHours.day without regard to case.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import java.time.LocalTime
import java.util.Calendar

class WashStationOpeningService(
    private val calendar: Calendar = Calendar.getInstance()
) {
    enum class StationAvailability { OPEN, CLOSED, OPEN247, UNKNOWN }

    fun getStationAvailability(
        washStationPoint: WashStationPoint,
        currentLocalTime: LocalTime = LocalTime.now()
    ): StationAvailability {
        // A station with no hours at all is UNKNOWN, while a station that has hours but no entry
        // for today falls through to CLOSED.
        if (washStationPoint.openingHours.isEmpty()) return StationAvailability.UNKNOWN

        val day = getTodayWeekDay()
        val todayOpeningHours = washStationPoint.openingHours.find { it.day?.equals(day.name, ignoreCase = true) == true }

        // A time that LocalTime.parse rejects, such as "9:00" without a leading zero, lands in the
        // catch and gives CLOSED.
        return try {
            val openFrom = todayOpeningHours?.from?.let(LocalTime::parse)
            val openTo = todayOpeningHours?.to?.let(LocalTime::parse)

            when {
                openFrom == null || openTo == null -> StationAvailability.CLOSED
                // For a same-day window both bounds count as open, so 08:00 to 20:00 is OPEN at
                // exactly 20:00.
                openFrom < openTo -> isOpenOrClosed(currentLocalTime >= openFrom && currentLocalTime <= openTo)
                // Opening hours span midnight
                openFrom > openTo -> if (currentLocalTime < openFrom && currentLocalTime > openTo) StationAvailability.CLOSED else StationAvailability.OPEN
                // Equal bounds, such as 00:00 to 00:00, mean OPEN247. In the midnight branch
                // above, 22:00 to 06:00 is OPEN at 23:00 and at 05:00, and CLOSED at 12:00.
                openFrom == openTo -> StationAvailability.OPEN247
                else -> StationAvailability.CLOSED
            }
        } catch (e: Exception) {
            StationAvailability.CLOSED
        }

    }

    private fun isOpenOrClosed(isOpen: Boolean): StationAvailability = if (isOpen) StationAvailability.OPEN else StationAvailability.CLOSED

    fun getClosesAt(washStationPoint: WashStationPoint): String {
        val day = getTodayWeekDay()
        val todayOpeningHours = washStationPoint.openingHours.find { it.day?.equals(day.name, ignoreCase = true) == true }
        return todayOpeningHours?.let { openingHours ->
            val open = parseOrNull(openingHours.from)
            val close = parseOrNull(openingHours.to)
            // Returns the raw to string, not the parsed time. It is blank when both ends parse to
            // the same time, when neither end parses, or when to is null, and getOpensAt does the
            // same with from.
            if (open == close) "" else openingHours.to
        } ?: ""
    }

    fun getOpensAt(washStationPoint: WashStationPoint): String {
        val day = getTodayWeekDay()
        val todayOpeningHours = washStationPoint.openingHours.find { it.day?.equals(day.name, ignoreCase = true) == true }
        return todayOpeningHours?.let { openingHours ->
            val open = parseOrNull(openingHours.from)
            val close = parseOrNull(openingHours.to)
            if (close == open) "" else openingHours.from
        } ?: ""
    }

    private fun parseOrNull(value: String?): LocalTime? {
        return try {
            LocalTime.parse(value)
        } catch (e: Exception) {
            null
        }
    }

    private fun getTodayWeekDay(): Day {
        // Calendar numbers the days from 1 for Sunday to 7 for Saturday.
        return when (calendar[Calendar.DAY_OF_WEEK]) {
            1 -> Day.SUNDAY
            2 -> Day.MONDAY
            3 -> Day.TUESDAY
            4 -> Day.WEDNESDAY
            5 -> Day.THURSDAY
            6 -> Day.FRIDAY
            7 -> Day.SATURDAY
            else -> Day.UNKNOWN
        }
    }
}
