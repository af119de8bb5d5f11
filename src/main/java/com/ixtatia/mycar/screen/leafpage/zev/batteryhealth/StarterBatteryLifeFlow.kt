package com.ixtatia.mycar.screen.leafpage.zev.batteryhealth

/**
 * The starter battery cards of the battery health page: health and state with their text colour
 * and icon, whether the action button shows, and whether the battery is in its red health state
 * (then the explanation shows).
 */
data class StarterBatteryLifeFlow(
    val starterBatteryHealthText: String,
    val starterBatteryHealthTextColor: Int,
    val starterBatteryHealthStatusIconResId: Int,
    val starterBatteryStateText: String,
    val starterBatteryStateTextColor: Int,
    val starterBatteryStateIconResId: Int,
    val starterBatteryHealthActionButtonVisible: Boolean,
    val warningInfoIconFillColor: Boolean
) {
    val batteryHealth: String get() = starterBatteryHealthText
    val batteryHealthTextColor: Int get() = starterBatteryHealthTextColor
    val batteryHealthIcon: Int get() = starterBatteryHealthStatusIconResId
    val batteryState: String get() = starterBatteryStateText
    val batteryStateTextColor: Int get() = starterBatteryStateTextColor
    val batteryStateIcon: Int get() = starterBatteryStateIconResId
    val isActionButtonVisible: Boolean get() = starterBatteryHealthActionButtonVisible
    val isExplanationTextVisible: Boolean get() = warningInfoIconFillColor
}
