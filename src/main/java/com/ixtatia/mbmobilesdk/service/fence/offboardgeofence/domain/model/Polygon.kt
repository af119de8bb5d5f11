/*
 * A fence area given as a list of GeoCoordinates.
 */
package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model

import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

data class Polygon(
    val coordinates: List<GeoCoordinates>
)
