package com.ixtatia.mycar.aftersales.ui.screens.booking.utils

import java.time.DayOfWeek

/**
 * The timeslot calendar's columns, one per day of the week from Monday.
 */
object TimeslotsUtils {
    val daysOfWeek: List<DayOfWeek> = DayOfWeek.values().toList()
}
