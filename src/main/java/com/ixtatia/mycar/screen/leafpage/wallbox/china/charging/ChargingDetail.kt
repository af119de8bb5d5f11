package com.ixtatia.mycar.screen.leafpage.wallbox.china.charging

/**
 * One charging session of a China wallbox (a history row, or the running session of a push).
 */
data class ChargingDetail(
    val duration: Int = 0,
    val endTime: String? = null,
    val energy: Double = 0.0,
    val orderNo: String? = null,
    val startTime: String? = null,
    val power: Double = 0.0,
    val wallBoxId: String? = null,
    val cost: String? = null,
    val startType: Int = 0
)
