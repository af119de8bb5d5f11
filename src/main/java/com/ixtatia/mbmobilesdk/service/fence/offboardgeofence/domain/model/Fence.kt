package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model

/** A geofence watched by the backend; [id] is null until the backend has stored it. */
data class Fence(
    val id: Int?,
    val isActive: Boolean?,
    val name: String,
    val activeTimes: ActiveTimes,
    val violationType: GeofenceViolationType?,
    val shape: Shape
)
