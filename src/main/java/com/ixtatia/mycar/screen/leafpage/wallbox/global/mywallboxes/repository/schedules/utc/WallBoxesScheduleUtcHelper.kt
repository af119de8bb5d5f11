/*
 * Converts wallbox charging schedules between local time and UTC in both directions, returning a
 * TimeAdjustedSchedule either way. Going to UTC, each day entry is converted on its own through
 * MinutesFromMidnightUtils and the resulting UTC weekday is kept, while the schedule-wide start
 * and end times come from the first day entry. Going to local, the times are converted once with
 * CalculateTimeUtils and each preset day moves forward or back based on the offset sign and
 * whether the hour wrapped. In both directions the end day is derived from the start day.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.schedules.utc

import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxSchedule
import com.ixtatia.mycar.screen.shared.util.convertTo
import com.ixtatia.mycar.screen.shared.util.convertToCalendarDay
import com.ixtatia.mycar.screen.shared.util.next
import com.ixtatia.mycar.screen.shared.util.previous
import com.ixtatia.mycar.wallbox.domain.schedule.model.PresetDay
import com.ixtatia.mycar.wallbox.domain.schedule.model.SchedulesDetailResponse
import com.ixtatia.ris.enterprise.shared.extension.isNegative
import com.ixtatia.ris.enterprise.shared.extension.isPositive
import com.ixtatia.ris.enterprise.shared.utils.CalculateTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.MinutesFromMidnightUtils
import java.time.DayOfWeek
import java.time.ZonedDateTime

/**
 * Requires at least one entry in days, since the schedule-wide times are taken from days[0] and an
 * empty list throws there.
 */
fun WallBoxSchedule.toScheduleInUtc(
    minutesFromMidnightUtils: MinutesFromMidnightUtils
): TimeAdjustedSchedule {
    val startTime: ZonedDateTime
    var endTime: ZonedDateTime? = null
    val adjustedDays = mutableListOf<TimeAdjustedDays>()

    days.forEach { day ->
        val dayOfStartTime = minutesFromMidnightUtils.fromLocalToUtc(
            this.startTime,
            day.startDay.convertToCalendarDay()
        )
        var dayOfEndTime: ZonedDateTime? = null
        var startDay: DayOfWeek? = dayOfStartTime.dayOfWeek
        var endDay: DayOfWeek? = null

        this.endTime?.let {
            dayOfEndTime = minutesFromMidnightUtils.fromLocalToUtc(
                it,
                day.endDay?.convertToCalendarDay()
            )
        }
        // The end falls on the following day when it is earlier in the day than the start
        dayOfEndTime?.let {
            // Compares seconds since midnight of the UTC values, e.g. start 22:00 gives 79200 and
            // end 02:00 gives 7200, so the end moves to the next weekday; equal times stay on the
            // same day.
            if ((dayOfStartTime.hour * 3600 +
                        dayOfStartTime.minute * 60) >
                (it.hour * 3600 +
                        it.minute * 60)) {
                // DayOfWeek.plus wraps around, so SUNDAY becomes MONDAY.
                endDay = dayOfStartTime.dayOfWeek.plus(1)
            } else {
                endDay = dayOfStartTime.dayOfWeek
            }
        }
        adjustedDays.add(TimeAdjustedDays(startDay!!, endDay))
    }

    startTime = minutesFromMidnightUtils.fromLocalToUtc(
        this.startTime,
        this.days[0].startDay.convertToCalendarDay()
    )

    this.endTime?.let {
        endTime = minutesFromMidnightUtils.fromLocalToUtc(
            it, this.days[0].endDay?.convertToCalendarDay()
        )
    }

    return TimeAdjustedSchedule(startTime, endTime, adjustedDays)
}

fun SchedulesDetailResponse.toScheduleInLocalTime(
    calculateTimeUtils: CalculateTimeUtils
): TimeAdjustedSchedule {
    val utcStartTime = this.startTime
    val localStartTime = calculateTimeUtils.fromUtcToLocal(this.startTime)
    val localEndTime: ZonedDateTime? = this.endTime?.let {
        calculateTimeUtils.fromUtcToLocal(it)
    }

    val adjustedDays = mutableListOf<TimeAdjustedDays>()


    this.days.forEach { day ->
        val startDayOfWeek: PresetDay
        val endDayOfWeek: PresetDay?
        // Shift the start day when the conversion to local time crosses midnight
        when {
            // Positive offset, e.g. +02:00: UTC 23:00 becomes local 01:00, the UTC hour is larger,
            // so the local start is the next day.
            localStartTime.offset.totalSeconds.isPositive -> {
                startDayOfWeek = if (utcStartTime.hour > localStartTime.hour) {
                    day.startDay.next()
                } else {
                    day.startDay
                }
            }
            // Negative offset, e.g. -05:00: UTC 02:00 becomes local 21:00, the UTC hour is
            // smaller, so the local start is the previous day; UTC 15:00 becomes 10:00 and keeps
            // its day.
            localStartTime.offset.totalSeconds.isNegative -> {
                startDayOfWeek = if (utcStartTime.hour > localStartTime.hour) {
                    day.startDay
                } else
                    day.startDay.previous()
            }
            else -> startDayOfWeek = day.startDay
        }

        // Hours and minutes are compared here. For example, local 22:00 to 06:00 ends on the day after
        // the start.
        endDayOfWeek = if (localEndTime == null) {
            null
        } else if ((localStartTime.hour * 60 + localStartTime.minute) >
            (localEndTime.hour * 60 + localEndTime.minute)) {
            startDayOfWeek.next()
        } else {
            startDayOfWeek
        }
        adjustedDays.add(
            TimeAdjustedDays(
                startDayOfWeek.convertTo(),
                endDayOfWeek?.convertTo()
            )
        )
    }
    return TimeAdjustedSchedule(localStartTime, localEndTime, adjustedDays)
}
