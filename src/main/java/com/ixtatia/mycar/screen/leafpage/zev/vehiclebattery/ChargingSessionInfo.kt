package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

/**
 * What the charging session shows beside the battery page: the charging power text.
 */
data class ChargingSessionInfo(val chargingPowerContent: String? = null)
