/*
 * The base for objects placed on the map. It holds a coordinate built from the constructor's
 * latitude and longitude, an optional tag and an optional click callback.
 */
package com.ixtatia.mycar.mapproviderapi.abstraction

import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint

abstract class MapObject(latitude: Double,
                         longitude: Double,
                         val tag: String? = null,
                         val onClicked: ((GeoCoordinate) -> Unit)? = null) {

    val coordinate = GeoCoordinate(
            latitude = latitude,
            longitude = longitude
    )

    fun toRouteWayPoint(): RouteWaypoint {
        return RouteWaypoint("", coordinate = coordinate)
    }
}
