package com.ixtatia.ris.enterprise.mymap.map.google

/**
 * The map's poly objects (polylines, polygons) and the Google objects drawn for them, looked up both ways: the
 * same two-way map as [GoogleMapObjectMap].
 */
typealias GoogleMapPolyObjectMap<T, K> = GoogleMapObjectMap<T, K>
