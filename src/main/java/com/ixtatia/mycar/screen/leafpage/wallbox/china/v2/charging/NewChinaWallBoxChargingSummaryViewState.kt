package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging

/**
 * The last charging session of a wallbox as shown; errorMessage is set when it ended abnormally.
 */
data class NewChinaWallBoxChargingSummaryViewState(
    val errorMessage: String? = null,
    val energy: String? = null,
    val startTime: String? = null,
    val chargingDuration: String? = null,
    val orderId: String? = null,
    val wallBoxName: String? = null
)
