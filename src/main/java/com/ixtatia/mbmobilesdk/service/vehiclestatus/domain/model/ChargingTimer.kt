package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day

/**
 * A timer that starts or stops charging on some weekdays.
 */
data class ChargingTimer(
    val timerId: Long,
    val action: ChargingTimerAction,
    val startTimeHour: Int,
    val startTimeMin: Int,
    val endTimeHour: Int,
    val endTimeMin: Int,
    val days: List<Day>
)
