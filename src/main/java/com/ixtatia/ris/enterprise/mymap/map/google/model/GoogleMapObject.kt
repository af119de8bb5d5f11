package com.ixtatia.ris.enterprise.mymap.map.google.model

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline

/**
 * Each handle stays null until the matching map object has been added.
 */
class GoogleMapObject(
    var marker: Marker? = null,
    var circle: Circle? = null,
    var polyline: Polyline? = null,
    var polygon: Polygon? = null
)

/**
 * True while the entry holds no drawn object yet: a placeholder, or a marker not attached.
 */
fun GoogleMapObject.isEmpty(): Boolean = marker == null && circle == null && polyline == null && polygon == null
