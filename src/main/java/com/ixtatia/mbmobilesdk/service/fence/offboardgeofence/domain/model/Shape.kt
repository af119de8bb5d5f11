package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model

/** The area of a fence: a circle or a polygon. */
data class Shape(
    val circle: Circle?,
    val polygon: Polygon?
)
