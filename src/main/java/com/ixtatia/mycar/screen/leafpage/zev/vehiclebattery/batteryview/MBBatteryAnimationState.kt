package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.batteryview

/**
 * What the battery animation shows: the charge level and the target states of charge (percent),
 * and whether the battery charges, discharges, pauses, has a charging error, or the range
 * assistant is on. The defaults (-1 levels, all off) match no level, so the first real state
 * redraws everything.
 */
data class MBBatteryAnimationState(
    val chargingLevel: Int = -1,
    val minSoc: Int = -1,
    val maxSoc: Int = -1,
    val isCharging: Boolean = false,
    val isDischarging: Boolean = false,
    val isOnChargingBreak: Boolean = false,
    val isChargingError: Boolean = false,
    val rangeAssistActivated: Boolean = false,
)
