package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging

/**
 * The final record push of a charging session; errorCode "1" is a normal end.
 */
data class NewChargingFinalData(
    val wallBoxId: String? = null,
    val errorCode: String? = null
)
