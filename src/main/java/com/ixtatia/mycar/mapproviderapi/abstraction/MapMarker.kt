/*
 * A map object that adds a relative X anchor and a relative Y anchor, both 0.5 by default, and
 * passes its clicked callback on as onClicked.
 */
package com.ixtatia.mycar.mapproviderapi.abstraction

abstract class MapMarker(latitude: Double,
                         longitude: Double,
                         var relativeXAnchor: Float = 0.5f,
                         var relativeYAnchor: Float = 0.5f,
                         clicked: ((GeoCoordinate) -> Unit)? = null,
                         tag: String? = null) : MapObject(
        latitude = latitude, longitude = longitude, onClicked = clicked, tag = tag
)
