package com.ixtatia.mycar.screen.shared.util

import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.Day
import java.util.Calendar

/**
 * The week day of a calendar's date, as the app's departure times and charging timers name days.
 */
fun Calendar.asZevDay(): Day = when (get(Calendar.DAY_OF_WEEK)) {
    Calendar.MONDAY -> Day.MONDAY
    Calendar.TUESDAY -> Day.TUESDAY
    Calendar.WEDNESDAY -> Day.WEDNESDAY
    Calendar.THURSDAY -> Day.THURSDAY
    Calendar.FRIDAY -> Day.FRIDAY
    Calendar.SATURDAY -> Day.SATURDAY
    Calendar.SUNDAY -> Day.SUNDAY
    else -> Day.UNKNOWN
}
