package com.ixtatia.mycar.wallbox.domain.schedule.model

/**
 * The charging schedules of one wallbox.
 */
data class GetSchedulesResponse(
    val data: List<SchedulesDetailResponse>,
    val trackingId: String,
)
