/*
 * Builds a departure label by appending up to two parts to one StringBuilder: first a day part,
 * then a time part. format runs the weekday branch only when a Day is given, and the time branch
 * only when a Calendar is given. The today/tomorrow prefix inside the time branch is added only
 * when there is no Day, so the day part is never written twice. Both branches compare against the
 * current clock through calendarWrapper, so the same input can give different text at different
 * times. If both inputs are null the result is an empty string.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.domain

import android.content.Context
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.CalendarWrapper
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.LocaleK
import com.ixtatia.ris.enterprise.shared.utils.SeparatorUtils
import com.ixtatia.ris.enterprise.shared.utils.WeekDayUtils
import java.util.Calendar
import java.util.Date

class DepartureTimeFormatter(
    private val context: Context,
    private val calendarWrapper: CalendarWrapper = CalendarWrapper(),
    private val separatorUtils: SeparatorUtils,
    private val weekDayUtils: WeekDayUtils,
    private val formatUtils: FormatTimeUtils
) {
    fun format(
        calendar: Calendar? = null,
        departureTimeWeekday: Day? = null,
        is24HourFormat: Boolean,
        capitalizeWeekday: Boolean
    ): String {
        val fullText = StringBuilder()
        // The day part goes first, so the separator it appends sits between it and the time text
        // added below.
        departureTimeWeekday?.let { day ->
            createDepartureTimeWeekDay(
                day = day,
                nextDepartureTime = calendar?.time,
                context = context,
                stringBuilder = fullText,
                capitalizeWeekday = capitalizeWeekday
            )
        }

        calendar?.let {
            createDepartureTimeOneDay(
                departureTimeWeekday = departureTimeWeekday,
                context = context,
                time = it.time,
                stringBuilder = fullText,
                capitalizeWeekday = capitalizeWeekday,
                is24HourFormat = is24HourFormat
            )
        }

        return fullText.toString()
    }

    private fun createDepartureTimeOneDay(
        departureTimeWeekday: Day?,
        context: Context,
        time: Date,
        stringBuilder: StringBuilder,
        capitalizeWeekday: Boolean,
        is24HourFormat: Boolean
    ) {
        // Without a weekday, the prefix comes from the date itself instead.
        if (departureTimeWeekday == null) {
            createTodayOrTomorrow(context, time, stringBuilder, capitalizeWeekday)
        }

        stringBuilder.append(formatUtils.time(context, is24HourFormat, time.time, false))
    }

    private fun createTodayOrTomorrow(
        context: Context,
        time: Date,
        stringBuilder: StringBuilder,
        capitalizeWeekday: Boolean
    ) {
        // Any date that is not later today gets the tomorrow label, including a time earlier
        // today: 07:00 checked at 09:00 reads as tomorrow.
        var todayOrTomorrow = context.getString(
            if (isTodayAndInFuture(time)) {
                R.string.mystar_leafpage_vehiclebattery_departure_time_today
            } else {
                R.string.mystar_leafpage_vehiclebattery_departure_time_tomorrow
            }
        )

        if (!capitalizeWeekday) {
            todayOrTomorrow = todayOrTomorrow.lowercase(LocaleK.getDefault())
        }

        stringBuilder.append(todayOrTomorrow).append(
            separatorUtils.getLocalizedCommaWithSpaceSeparator(
                context
            )
        )
    }

    private fun createDepartureTimeWeekDay(
        day: Day,
        nextDepartureTime: Date?,
        context: Context,
        stringBuilder: StringBuilder,
        capitalizeWeekday: Boolean
    ) {
        // Order matters here. A departure later today wins over the weekday check, but the
        // tomorrow check looks only at the Day, not at the date.
        var text = when {
            isToday(nextDepartureTime) -> context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today)
            isTomorrow(day) -> context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_tomorrow)
            else -> getShortWeekStateText(context, day)
        }

        if (!capitalizeWeekday) {
            text = text.lowercase(LocaleK.getDefault())
        }

        stringBuilder.append(text)

        // The comma is needed only when a time follows, and that happens exactly when format
        // received a calendar.
        if (nextDepartureTime != null) {
            stringBuilder.append(separatorUtils.getLocalizedCommaWithSpaceSeparator(context))
        }
    }

    private fun isToday(nextDepartureTime: Date?): Boolean {
        return nextDepartureTime != null && isTodayAndInFuture(nextDepartureTime)
    }

    private fun isTomorrow(day: Day): Boolean = weekDayUtils.isTomorrow(day)

    /**
     * Falls back to a placeholder string when the weekday cannot be formatted.
     */
    private fun getShortWeekStateText(context: Context, day: Day): String {
        return weekDayUtils.format(context, day, true)
            ?: context.getString(R.string.placeholder_value)
    }

    /**
     * Both conditions read the clock. The date must fall on the current day and be strictly after
     * now, so a time equal to now does not count as today.
     */
    private fun isTodayAndInFuture(date: Date): Boolean {
        return calendarWrapper.isToday(date.time) && date.after(calendarWrapper.getInstance().time)
    }
}
