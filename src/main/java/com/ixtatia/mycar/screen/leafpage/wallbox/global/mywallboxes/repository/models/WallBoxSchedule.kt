/*
 * Groups one schedule: its days, a start time, an optional end time, repeat and enabled flags, and
 * a job id and name.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models

data class WallBoxSchedule(
    val days: List<WallBoxScheduleDay>,
    val startTime: Int,
    val endTime: Int?,
    val repeats: Boolean,
    val enabled: Boolean,
    val jobId: Long,
    val jobName: String
)
