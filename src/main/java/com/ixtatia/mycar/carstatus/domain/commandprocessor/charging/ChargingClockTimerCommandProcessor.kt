package com.ixtatia.mycar.carstatus.domain.commandprocessor.charging

/**
 * The selected vehicle's charging clock timers: as the vehicle last reported them, when that was,
 * and sending changed ones.
 */
interface ChargingClockTimerCommandProcessor {

    /** The timers of the vehicle status, deleted ones left out; empty without a status. */
    fun getChargingClockTimer(): List<ChargingClockTimerConfig>

    fun changeChargingClockTimer(timers: List<ChargingClockTimerConfig>)

    /** When the vehicle last reported its timers, formatted; null when it never did. */
    val changeChargingClockTimerUpdatedAt: String?
}
