package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * One speed alert: the end of its period and its threshold.
 */
data class SpeedAlertConfiguration(
    val endTimeStamp: Long,
    val speedLimitInKm: Int,
    val speedLimitInMile: Int
)
