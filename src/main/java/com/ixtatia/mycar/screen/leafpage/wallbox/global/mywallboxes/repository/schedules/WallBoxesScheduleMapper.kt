/*
 * Converts wallbox charging schedules between the server's schedule models and the app's
 * WallBoxSchedule. Incoming responses are shifted to local time before their days and times are
 * copied into the app model. Outgoing schedules are shifted to UTC and then packed into create or
 * update request bodies. Two flags are inverted on the way, so that oneTimeJob becomes !repeats
 * and deactivate becomes !enabled. Each function builds its own time utilities, so the functions
 * share no state and can be called in any order.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.schedules

import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxSchedule
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxScheduleDay
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.schedules.utc.TimeAdjustedDays
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.schedules.utc.toScheduleInLocalTime
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.schedules.utc.toScheduleInUtc
import com.ixtatia.mycar.screen.shared.util.convertTo
import com.ixtatia.mycar.wallbox.domain.schedule.model.CreatePresetJobDetailsBody
import com.ixtatia.mycar.wallbox.domain.schedule.model.GetSchedulesResponse
import com.ixtatia.mycar.wallbox.domain.schedule.model.PresetDay
import com.ixtatia.mycar.wallbox.domain.schedule.model.PresetDays
import com.ixtatia.mycar.wallbox.domain.schedule.model.SchedulesDetailResponse
import com.ixtatia.mycar.wallbox.domain.schedule.model.UpdatePresetJobDetailsBody
import com.ixtatia.ris.enterprise.shared.utils.CalculateTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.MinutesFromMidnightUtils
import com.ixtatia.ris.enterprise.shared.utils.SimpleDateFormatFactory
import java.time.DayOfWeek

/**
 * Maps each entry of data in order, and an empty data list gives an empty list.
 */
fun GetSchedulesResponse.toWallBoxScheduleList(): List<WallBoxSchedule> {
    return data.map {
        it.toWallBoxSchedule()
    }
}

fun SchedulesDetailResponse.toWallBoxSchedule(): WallBoxSchedule {
    val calculateTimeUtils = CalculateTimeUtils(SimpleDateFormatFactory())
    val minutesFromMidnightUtils = MinutesFromMidnightUtils()
    // Days and start/end times below are read from this local-time copy, not from the raw
    // response; only oneTimeJob, deactivate, jobId and jobName come straight from the response.
    val scheduleInLocalTime = toScheduleInLocalTime(calculateTimeUtils)
    // A null deactivate counts as false, so enabled is true; a null jobName becomes an empty
    // string; endTime stays null when the local schedule has none.
    return WallBoxSchedule(
        days = scheduleInLocalTime.days.map {
            it.toWallBoxScheduleDay()
        },
        startTime = minutesFromMidnightUtils.from(scheduleInLocalTime.startTime),
        endTime = scheduleInLocalTime.endTime?.let { minutesFromMidnightUtils.from(it) },
        repeats = !oneTimeJob,
        enabled = !(deactivate ?: false),
        jobId = jobId,
        jobName = jobName ?: ""
    )
}

/**
 * The optional endDay stays null when absent, and only a present value is converted.
 */
fun TimeAdjustedDays.toWallBoxScheduleDay(): WallBoxScheduleDay {
    return WallBoxScheduleDay(
        startDay = startDay.convertTo(),
        endDay = endDay?.convertTo(),
    )
}

/**
 * Create bodies carry no jobId or deactivate flag, unlike the update mapping below.
 */
fun List<WallBoxSchedule>.toCreatePresetJobDetailsBodyList(): List<CreatePresetJobDetailsBody> {
    return this.map { wallBoxSchedule ->
        val scheduleInUtc = wallBoxSchedule.toScheduleInUtc(MinutesFromMidnightUtils())
        // Days come from scheduleInUtc rather than the original schedule, so they match the UTC
        // start and end times sent with them.
        CreatePresetJobDetailsBody(
            jobName = wallBoxSchedule.jobName,
            startTime = scheduleInUtc.startTime,
            endTime = scheduleInUtc.endTime,
            oneTimeJob = !wallBoxSchedule.repeats,
            days = scheduleInUtc.days.map { presetDay ->
                PresetDays(
                    startDay = presetDay.startDay.toPresetDay(),
                    endDay = presetDay.endDay?.toPresetDay()
                )
            }
        )
    }
}

fun List<WallBoxSchedule>.toUpdatePresetJobDetailsBodyList(): List<UpdatePresetJobDetailsBody> {
    return this.map { wallBoxSchedule ->
        val scheduleInUtc = wallBoxSchedule.toScheduleInUtc(MinutesFromMidnightUtils())
        // Same as the create mapping, but also sends jobId and sets deactivate to the inverse of
        // enabled, mirroring enabled = !deactivate on the read side.
        UpdatePresetJobDetailsBody(
            jobName = wallBoxSchedule.jobName,
            jobId = wallBoxSchedule.jobId,
            deactivate = !wallBoxSchedule.enabled,
            startTime = scheduleInUtc.startTime,
            endTime = scheduleInUtc.endTime,
            oneTimeJob = !wallBoxSchedule.repeats,
            days = scheduleInUtc.days.map { presetDay ->
                PresetDays(
                    startDay = presetDay.startDay.toPresetDay(),
                    endDay = presetDay.endDay?.toPresetDay()
                )
            }
        )
    }
}

/**
 * Maps java.time weekdays onto PresetDay codes, for example WEDNESDAY gives WED; every DayOfWeek
 * value is matched before the UNKNOWN branch.
 */
fun DayOfWeek.toPresetDay(): PresetDay {
    return when (this) {
        DayOfWeek.MONDAY -> PresetDay.MON
        DayOfWeek.TUESDAY -> PresetDay.TUE
        DayOfWeek.WEDNESDAY -> PresetDay.WED
        DayOfWeek.THURSDAY -> PresetDay.THU
        DayOfWeek.FRIDAY -> PresetDay.FRI
        DayOfWeek.SATURDAY -> PresetDay.SAT
        DayOfWeek.SUNDAY -> PresetDay.SUN
        else -> PresetDay.UNKNOWN
    }
}
