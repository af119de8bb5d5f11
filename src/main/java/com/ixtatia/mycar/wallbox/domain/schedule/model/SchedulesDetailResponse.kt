package com.ixtatia.mycar.wallbox.domain.schedule.model

import java.time.ZonedDateTime

/**
 * One charging schedule as the backend holds it; times are in UTC.
 */
data class SchedulesDetailResponse(
    val jobId: Long,
    val startTime: ZonedDateTime,
    val oneTimeJob: Boolean,
    val days: List<PresetDays>,
    val endTime: ZonedDateTime?,
    val deactivate: Boolean?,
    val jobName: String?,
)
