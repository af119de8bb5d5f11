/*
 * Maps each coordinate, in order, into the SDK's geofence polygon; an empty list gives an empty
 * polygon.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model

data class Polygon(
    val coordinates: List<GeoCoordinates>
) {
    fun mapPolygon() =
        com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Polygon(
            coordinates.map { it.mapGeoCoordinates() }
        )
}
