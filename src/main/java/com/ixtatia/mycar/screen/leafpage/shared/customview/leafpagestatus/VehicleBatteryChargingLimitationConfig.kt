/*
 * Groups the texts, a reduced flag and a Next action for a charging-limitation entry.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

data class VehicleBatteryChargingLimitationConfig(
    val title: String,
    val description: String,
    val isReduced: Boolean,
    val action: AdditionalControlConfig.Action.Next
)
