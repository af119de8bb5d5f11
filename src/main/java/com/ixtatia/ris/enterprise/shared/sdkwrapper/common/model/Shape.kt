/*
 * Maps an optional circle and polygon to the SDK shape, passing null for whichever is absent.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model

data class Shape(
    val circle: Circle?,
    val polygon: Polygon?
) {
    fun mapShape() = com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Shape(
        circle?.mapCircle(),
        polygon?.mapPolygon()
    )
}
