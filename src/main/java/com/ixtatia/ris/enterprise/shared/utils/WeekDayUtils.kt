/*
 * Maps today and tomorrow to Day ordinals and formats a Day or Date as text. Each call takes a
 * fresh calendar from CalendarWrapper. The index methods set Monday as the first day of the week
 * and convert through mapToSdkDay. Formatting builds a date format from a string resource through
 * SimpleDateFormatFactory.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.shared.R
import java.util.Calendar
import java.util.Date

/**
 * util to create day strings for the SDK enum
 * [[com.ixtatia.mbmobilesdk.service.shared.domain.model.Day]]
 *
 * 1st start day of the week = monday possible to change
 * 2nd day format could be customized according to and formatted according to locale using the
 * [[SimpleDateFormatFactory]]
 */
class WeekDayUtils(
    private val simpleDateFormatFactory: SimpleDateFormatFactory,
    private val calendarWrapper: CalendarWrapper,
) {
    fun getIndexOfToday(): Int {
        val calendar = calendarWrapper.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        return mapToSdkDay(calendar).ordinal
    }

    fun getIndexOfTomorrow(): Int {
        val calendar = calendarWrapper.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        // Adding one DAY_OF_WEEK moves the date forward a full day, so Sunday rolls over into the
        // next week's Monday.
        calendar.add(Calendar.DAY_OF_WEEK, 1)
        return mapToSdkDay(calendar).ordinal
    }

    /**
     * Repeats the calculation in getIndexOfTomorrow and compares day.ordinal with that index.
     */
    fun isTomorrow(day: Day): Boolean {
        val calendar: Calendar = calendarWrapper.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.add(Calendar.DAY_OF_WEEK, 1)
        val dayInt = mapToSdkDay(calendar).ordinal
        return day.ordinal == dayInt
    }

    fun format(context: Context, day: Day, shortened: Boolean = false): String? {
        val currentDate = calendarWrapper.getInstance()
        // Setting DAY_OF_WEEK keeps the calendar's current week, so the resulting date may fall
        // before or after today.
        when (day) {
            Day.MONDAY -> currentDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            Day.TUESDAY -> currentDate.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
            Day.WEDNESDAY -> currentDate.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
            Day.THURSDAY -> currentDate.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
            Day.FRIDAY -> currentDate.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
            Day.SATURDAY -> currentDate.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
            Day.SUNDAY -> currentDate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            // UNKNOWN has no weekday, so it yields null instead of a string.
            Day.UNKNOWN -> return null
        }
        return format(context, currentDate.time, shortened)
    }

    /**
     * The default date is evaluated on each call and so is the current moment. A new date format
     * is built on every call.
     */
    fun format(context: Context, date: Date = calendarWrapper.getInstance().time, shortened: Boolean = false): String {
        val dateFormatRes =
            if (shortened) {
                R.string.date_format_day_short
            } else {
                R.string.date_format_day_full
            }

        val dateFormat = simpleDateFormatFactory.createFromRes(context, dateFormatRes)
        return dateFormat.format(date)
    }
}
