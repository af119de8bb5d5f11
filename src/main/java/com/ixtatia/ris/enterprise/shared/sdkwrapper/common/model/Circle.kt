/*
 * Converts a wrapper circle, with its center and radius, into the SDK's geofence circle model.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model

data class Circle(
    val center: GeoCoordinates,
    val radius: Double
) {
    fun mapCircle() = com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Circle(
        center.mapGeoCoordinates(),
        radius
    )
}
