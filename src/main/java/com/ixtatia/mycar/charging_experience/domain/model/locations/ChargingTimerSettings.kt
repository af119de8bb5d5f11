package com.ixtatia.mycar.charging_experience.domain.model.locations

/**
 * A time of day of a charging timer.
 */
data class ChargingTime(val hour: Int, val minute: Int)

/**
 * A charging timer: from [startTime] to [endTime] on the [weekdays] (1 = Monday ... 7 = Sunday).
 */
data class ChargingTimerSettings(
    val startTime: ChargingTime,
    val endTime: ChargingTime,
    val weekdays: List<Int>,
    val isActive: Boolean,
)
