/*
 * Turns ISO date-time strings, weekday values and charging timer settings into display text.
 * convertDate parses a timestamp, moves it into the device time zone and reformats it. The two
 * getWeekDay overloads return a string resource id, not text. formatChargingTimerSettings resolves
 * those ids through a Context to build a single summary line.
 */
package com.ixtatia.mycar.charging_experience.utils

import android.content.Context
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.TimeWeekdayDto
import com.ixtatia.mycar.charging_experience.domain.model.extensions.toFormattedTime
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingTimerSettings
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

public fun convertDate(dateStr: String?): String {
    return try {
        // Null or blank input skips parsing and gives an empty string. Only DateTimeParseException
        // is caught, so other exceptions reach the caller.
        dateStr?.takeIf { it.isNotBlank() }
            ?.let {
                // The instant is kept and shown in the device's default zone. For example, 10:00
                // at offset +02:00 renders as 08:00:00 on a UTC device. The month abbreviation
                // follows the default locale.
                ZonedDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("dd MMM HH:mm:ss"))
            } ?: ""
    } catch (e: DateTimeParseException) {
        // The raw input is logged, and an empty string is returned so callers always receive a
        // String.
        MyStarLogger.e("Error parsing date: $dateStr - ${e.message} ")
        ""
    }
}

/**
 * A null day falls into the else branch and yields Sunday.
 */
fun getWeekDay(day: TimeWeekdayDto?): Int {
    return when (day) {
        TimeWeekdayDto.Sunday -> R.string.weekday_short_name_sunday
        TimeWeekdayDto.Monday -> R.string.weekday_short_name_monday
        TimeWeekdayDto.Tuesday -> R.string.weekday_short_name_tuesday
        TimeWeekdayDto.Wednesday -> R.string.weekday_short_name_wednesday
        TimeWeekdayDto.Thursday -> R.string.weekday_short_name_thursday
        TimeWeekdayDto.Friday -> R.string.weekday_short_name_friday
        TimeWeekdayDto.Saturday -> R.string.weekday_short_name_saturday
        else -> R.string.weekday_short_name_sunday
    }
}

// Day numbers run from 1 (Monday) to 7 (Sunday)
fun getWeekDay(day: Int?): Int {
    // Null or any number outside 1..7, such as 0 or 8, yields Sunday.
    return when (day) {
        1 -> R.string.weekday_short_name_monday
        2 -> R.string.weekday_short_name_tuesday
        3 -> R.string.weekday_short_name_wednesday
        4 -> R.string.weekday_short_name_thursday
        5 -> R.string.weekday_short_name_friday
        6 -> R.string.weekday_short_name_saturday
        7 -> R.string.weekday_short_name_sunday
        else -> R.string.weekday_short_name_sunday
    }
}

/**
 * Null settings give an empty string rather than partial text.
 */
fun formatChargingTimerSettings(context: Context, timers: ChargingTimerSettings?): String {
    return if (timers == null) {
        ""
    } else {
        val startTime = timers.startTime.toFormattedTime()
        val endTime = timers.endTime.toFormattedTime()
        // Weekday names keep the list order and are localized through the given context.
        val weekdays = timers.weekdays.joinToString(", ") { context.getString(getWeekDay(it)) }
        "$weekdays, $startTime - $endTime"
    }
}
