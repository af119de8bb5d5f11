package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery


/**
 * Conditioning state of the high voltage battery while charging and discharging.
 */
data class HvBatteryPrecondState(
    val charging: HvBatteryPrecondStatesCharging,
    val discharging: HvBatteryPrecondStatesDischarging
)
