/*
 * Turns a time of day, given as minutes from midnight, plus an optional weekday into the next
 * matching Calendar that is not before now, with seconds and milliseconds set to zero. The target
 * time and now both come from the injected CalendarWrapper. MinutesFromMidnightUtils splits the
 * minute count into hours and minutes.
 */
package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.shared.extension.plusDays

import java.time.Instant
import java.util.Calendar

class CarAndPhoneTimeHelper(
    private val calendarWrapper: CalendarWrapper = CalendarWrapper(),
    private val minutesFromMidnightUtils: MinutesFromMidnightUtils = MinutesFromMidnightUtils(calendarWrapper)
) {
    // Next occurrence of the given time, on the given weekday if one is set
    fun getNextDateFromMinutesFromMidnight(dayOfTheWeek: Day? = null, minutesFromMidnight: Int): Calendar {
        val calendar: Calendar = calendarWrapper.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, minutesFromMidnightUtils.getHours(minutesFromMidnight))
        calendar.set(Calendar.MINUTE, minutesFromMidnightUtils.getMinutes(minutesFromMidnight))
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        dayOfTheWeek?.let {
            // If mapToJavaDay gives null, the weekday stays unchanged, but a past result still
            // moves seven days because dayOfTheWeek is non-null.
            mapToJavaDay(it)?.let { calendarDay ->
                calendar.set(Calendar.DAY_OF_WEEK, calendarDay)
            }
        }
        val currentDate: Calendar = calendarWrapper.getInstance()
        val selectedTime = Instant.ofEpochMilli(calendar.timeInMillis)
        val currentjavatime = Instant.ofEpochMilli(currentDate.timeInMillis)
        if (selectedTime.isBefore(currentjavatime)) {
            // Example: at 10:00, asking for 540 minutes (09:00) with no weekday gives 09:00
            // tomorrow; with a weekday earlier this week it gives that weekday next week.
            dayOfTheWeek?.let { calendar.time = calendar.time.plusDays(7) }?:run {
                calendar.time = calendar.time.plusDays(1)
            }
        }
        return calendar
    }
}
