/*
 * Holds the running session's texts, all null by default, with charging off by default.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china

/**
 * The running charging session shown on the China wallbox home page.
 */
data class ChinaWallBoxChargingViewState(
    val isChargingActive: Boolean = false,
    val startTime: String? = null,
    val chargingDuration: String? = null,
    val totalCharged: String? = null,
    val chargingPower: String? = null,
    val totalCost: String? = null
) {
    /**
     * These getters only give the constructor fields second names, so both names always read the
     * same value.
     */
    val energyValue: String? get() = totalCharged
    val powerValue: String? get() = chargingPower
    val startTimeValue: String? get() = startTime
    val durationValue: String? get() = chargingDuration
    val isWallBoxCharging: Boolean get() = isChargingActive
}
