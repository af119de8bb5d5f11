package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule


/**
 * One slot of the active charging schedule.
 */
data class ChargingScheduleActiveSchedule(
    val powerValues: Double,
    val durationValues: Int
)
