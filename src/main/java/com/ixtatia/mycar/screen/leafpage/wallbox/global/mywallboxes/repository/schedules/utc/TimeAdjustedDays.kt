/*
 * Holds a start weekday and an optional end weekday after time-zone conversion.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.schedules.utc

import java.time.DayOfWeek

data class TimeAdjustedDays(
    val startDay: DayOfWeek,
    val endDay: DayOfWeek?
)
