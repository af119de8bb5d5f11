package com.ixtatia.mycar.wallbox.domain.schedule.model

import java.time.ZonedDateTime

/**
 * A changed charging schedule; times are in UTC. The backend mappers read the flag as
 * [deactivateJob].
 */
data class UpdatePresetJobDetailsBody(
    val jobName: String,
    val jobId: Long,
    val deactivate: Boolean,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime?,
    val oneTimeJob: Boolean,
    val days: List<PresetDays>,
) {
    val deactivateJob: Boolean get() = deactivate
}
