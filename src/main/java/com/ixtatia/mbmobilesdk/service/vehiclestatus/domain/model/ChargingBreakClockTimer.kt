package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * A timer that pauses charging.
 */
data class ChargingBreakClockTimer(
    val activationState: ChargingBreakClockTimerActivationState,
    val endTimeHour: Int,
    val endTimeMin: Int,
    val startTimeHour: Int,
    val startTimeMin: Int,
    val timerId: Int
)
