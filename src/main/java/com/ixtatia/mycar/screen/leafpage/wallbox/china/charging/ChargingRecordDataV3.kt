package com.ixtatia.mycar.screen.leafpage.wallbox.china.charging

/**
 * The last finished charging session of a wallbox; errorCode "0" and "1" are normal ends.
 */
data class ChargingRecordDataV3(
    val wallBoxId: String? = null,
    val wallBoxName: String? = null,
    val orderNumber: String? = null,
    val startTime: String? = null,
    val duration: Int? = null,
    val energy: Double? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null
)
