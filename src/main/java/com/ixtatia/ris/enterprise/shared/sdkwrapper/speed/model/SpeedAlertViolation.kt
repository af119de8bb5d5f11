package com.ixtatia.ris.enterprise.shared.sdkwrapper.speed.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.model.SpeedAlertViolation as SdkSpeedAlertViolation

/**
 * One time the vehicle drove faster than its speed alert allowed, as the app's screens and its
 * local store keep it: when it started, the threshold, when the alert ended and where it happened.
 */
data class SpeedAlertViolation(
    val id: String,
    val time: Long,
    val speedAlertTreshold: Int?,
    val speedAlertEndTime: Long?,
    val coordinate: GeoCoordinates?,
)

fun SdkSpeedAlertViolation.mapToSpeedAlertViolation(): SpeedAlertViolation = SpeedAlertViolation(
    id = id,
    time = startTime,
    speedAlertTreshold = treshold,
    speedAlertEndTime = endtime,
    coordinate = GeoCoordinates(coordinates.latitude, coordinates.longitude),
)
