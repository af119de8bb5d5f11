package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton

/**
 * What the charging action button offers for the current vehicle status.
 */
sealed class ChargingButtonState {
    /** Start charging; the flag tells whether the charging cable is free to start. */
    data class StartCharging(val isChargingCableUnprotected: Boolean) : ChargingButtonState()

    data object StopCharging : ChargingButtonState()

    data object UnlockCable : ChargingButtonState()

    data object Unsupported : ChargingButtonState()
}
