package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

/**
 * What a charging clock timer command does with a timer.
 */
enum class ChargingClockTimerAction {
    ACTIVATE,
    DEACTIVATE,
    DELETE
}
