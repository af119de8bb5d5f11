/*
 * Pairs a converted start time and optional end time with the converted weekday pairs for each
 * schedule day.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.schedules.utc

import java.time.ZonedDateTime

data class TimeAdjustedSchedule(
        val startTime: ZonedDateTime,
        val endTime: ZonedDateTime?,
        val days: List<TimeAdjustedDays>
)
