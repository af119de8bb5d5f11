package com.ixtatia.ris.enterprise.shared.extension

import java.util.Calendar
import java.util.Date

/** This time [days] calendar days later (earlier for a negative count). */
fun Date.plusDays(days: Int): Date = Calendar.getInstance().let { calendar ->
    calendar.time = this
    calendar.add(Calendar.DAY_OF_YEAR, days)
    calendar.time
}

/** This time [days] calendar days earlier. */
fun Date.minusDays(days: Int): Date = plusDays(-days)

/** This time [seconds] seconds earlier. */
fun Date.minusSeconds(seconds: Int): Date = Date(time - seconds * 1000L)
