package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import java.util.Calendar

/**
 * The week day of a calendar's date, as the vehicle's timers name days.
 */
fun Calendar.mapToSdkDay(): Day = when (get(Calendar.DAY_OF_WEEK)) {
    Calendar.MONDAY -> Day.MONDAY
    Calendar.TUESDAY -> Day.TUESDAY
    Calendar.WEDNESDAY -> Day.WEDNESDAY
    Calendar.THURSDAY -> Day.THURSDAY
    Calendar.FRIDAY -> Day.FRIDAY
    Calendar.SATURDAY -> Day.SATURDAY
    Calendar.SUNDAY -> Day.SUNDAY
    else -> Day.UNKNOWN
}

@JvmName("mapToSdkDayOf")
fun mapToSdkDay(calendar: Calendar): Day = calendar.mapToSdkDay()

/** The [Calendar.DAY_OF_WEEK] number of the day, null for [Day.UNKNOWN]. */
fun mapToJavaDay(day: Day): Int? = when (day) {
    Day.MONDAY -> Calendar.MONDAY
    Day.TUESDAY -> Calendar.TUESDAY
    Day.WEDNESDAY -> Calendar.WEDNESDAY
    Day.THURSDAY -> Calendar.THURSDAY
    Day.FRIDAY -> Calendar.FRIDAY
    Day.SATURDAY -> Calendar.SATURDAY
    Day.SUNDAY -> Calendar.SUNDAY
    Day.UNKNOWN -> null
}
