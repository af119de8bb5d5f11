package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging

/**
 * A charging order push: chargingStatus 2 started, 4 stopped; wallBoxStatus as NewStatus maps it.
 */
data class NewChargingOrderData(
    val wallBoxId: String? = null,
    val chargingStatus: Int = 0,
    val wallBoxStatus: Int = 0
)
