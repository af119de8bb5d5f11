package com.ixtatia.mycar.wallbox.domain.schedule.model

import java.time.ZonedDateTime

/**
 * A new charging schedule; times are in UTC.
 */
data class CreatePresetJobDetailsBody(
    val jobName: String,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime?,
    val oneTimeJob: Boolean,
    val days: List<PresetDays>,
)
