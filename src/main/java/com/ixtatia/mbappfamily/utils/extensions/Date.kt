/*
 * Calendar helpers that shift a date by field offsets and compare two dates by calendar day in the
 * default time zone.
 */
package com.ixtatia.mbappfamily.utils.extensions

import java.util.Calendar
import java.util.Date

fun Date.toCalendar(
    calendar: Calendar = Calendar.getInstance(),
    yearOffset: Int = 0,
    monthOffset: Int = 0,
    dayOffset: Int = 0,
    hourOffset: Int = 0,
    minuteOffset: Int = 0
): Calendar {
    // The given calendar is overwritten and returned rather than copied, and offsets apply in this
    // order; add rolls over, so 31 January plus one month gives the last day of February.
    calendar.time = this
    calendar.add(Calendar.YEAR, yearOffset)
    calendar.add(Calendar.MONTH, monthOffset)
    calendar.add(Calendar.DAY_OF_YEAR, dayOffset)
    calendar.add(Calendar.HOUR_OF_DAY, hourOffset)
    calendar.add(Calendar.MINUTE, minuteOffset)
    return calendar
}

fun Date.isSameDay(other: Date): Boolean {
    val thisCalendar: Calendar = this.toCalendar()
    val otherCalendar: Calendar = other.toCalendar()
    return thisCalendar[Calendar.YEAR] == otherCalendar[Calendar.YEAR] &&
        thisCalendar[Calendar.MONTH] == otherCalendar[Calendar.MONTH] &&
        thisCalendar[Calendar.DATE] == otherCalendar[Calendar.DATE]
}
