package com.ixtatia.ris.enterprise.mymap.map.google.extension

import android.graphics.Point
import android.graphics.PointF
import com.google.android.gms.maps.model.LatLng
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

fun GeoCoordinate.convertTo(): LatLng = LatLng(latitude, longitude)

fun LatLng.convertTo(): GeoCoordinate = GeoCoordinate(latitude, longitude)

/** The screen point in whole pixels, as Google's projection takes it. */
fun PointF.convertTo(): Point = Point(x.toInt(), y.toInt())
