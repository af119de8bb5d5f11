package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

/**
 * What the charging session shows beside the battery page: the charging power text, and the power, gross price and
 * energy of its info layout (empty until a session reports them).
 */
data class ChargingSessionInfo(
    val chargingPowerContent: String? = null,
    val chargingPower: String? = null,
    val grossPrice: String? = null,
    val totalEnergyInKWh: String? = null,
)
