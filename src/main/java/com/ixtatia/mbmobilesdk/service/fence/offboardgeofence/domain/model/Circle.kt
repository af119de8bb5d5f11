package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model

import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

/** A circular area: centre and radius in kilometres. */
data class Circle(
    val center: GeoCoordinates,
    val radius: Double
)
