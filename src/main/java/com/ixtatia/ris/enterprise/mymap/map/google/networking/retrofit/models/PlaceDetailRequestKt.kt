package com.ixtatia.ris.enterprise.mymap.map.google.networking.retrofit.models

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail

/** The place details request of a place: its id, name, category and position, and the map's center. */
fun PoiDetail.transformToApiModel(currentMapCenter: GeoCoordinate) = PlaceDetailRequest(
    id = id,
    name = name,
    category = category,
    currentLatitude = currentMapCenter.latitude.toString(),
    currentLongitude = currentMapCenter.longitude.toString(),
    latitude = coordinate.latitude.toString(),
    longitude = coordinate.longitude.toString()
)
