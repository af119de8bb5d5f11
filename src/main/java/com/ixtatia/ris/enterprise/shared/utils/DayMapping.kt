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

fun mapToSdkDay(calendar: Calendar): Day = calendar.mapToSdkDay()
