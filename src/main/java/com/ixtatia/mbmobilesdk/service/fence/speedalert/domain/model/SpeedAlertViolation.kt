package com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.model

import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

/** The vehicle drove faster than [treshold] from [startTime] to [endtime] (seconds since the epoch). */
data class SpeedAlertViolation(
    val id: String,
    val startTime: Long,
    val treshold: Int,
    val endtime: Long,
    val coordinates: GeoCoordinates
)
