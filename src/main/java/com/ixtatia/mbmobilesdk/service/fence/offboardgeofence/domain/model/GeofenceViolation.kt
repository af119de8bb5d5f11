package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model

import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

/** A violation of a fence: when and where, with the fence as it was then. */
data class GeofenceViolation(
    val id: Int,
    val type: GeofenceViolationType?,
    val fenceId: Int,
    val time: Int,
    val coordinate: GeoCoordinates,
    val snapshot: Fence
)
