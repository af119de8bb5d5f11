/*
 * A circle for the map, with a center, a radius, a line width, fill and line colors given as
 * resource ids, and a circle style that is dashed unless set otherwise.
 */
package com.ixtatia.mycar.mapproviderapi.abstraction

import com.ixtatia.mycar.mapproviderapi.R

class MapCircle(
        latitude: Double,
        longitude: Double,
        var radius: Double,
        var lineWidth: Int,
        var fillColor: Int = R.color.fence_active_fill,
        var lineColor: Int = R.color.fence_active_border,
        onClicked: ((GeoCoordinate) -> Unit)? = null,
        var circleStyle: CircleStyle = CircleStyle.DASH_PATTERN,
        tag: String? = null
) : MapObject(latitude = latitude, longitude = longitude, onClicked = onClicked, tag = tag) {

    companion object {
        const val TAG_DEVICE_ACCURACY = "device_accuracy"
    }
}
