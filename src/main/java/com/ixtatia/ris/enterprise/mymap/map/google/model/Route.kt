/*
 * Holds start and end points and an optional overview polyline string that can be null.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.model

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

data class Route(
    val startLatLng: GeoCoordinate,
    val endLatLng: GeoCoordinate,
    val overviewPolyline: String?
)
