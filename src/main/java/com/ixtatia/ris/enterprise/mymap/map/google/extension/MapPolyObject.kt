/*
 * Converts map-provider-neutral polyline and polygon descriptions into Google Maps option
 * builders, resolving colors and dimensions from resources through the given Context. Both
 * converters share the private coordinate conversion and turn each PolygonStyle into a stroke
 * pattern; NO_PATTERN gives null, which keeps the default solid stroke. The when has no else
 * branch, so a new PolygonStyle value must be handled here before this compiles.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.extension

import android.content.Context
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolygon
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyline
import com.ixtatia.mycar.mapproviderapi.abstraction.PolygonStyle
import com.ixtatia.ris.enterprise.mymap.map.google.R
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

/**
 * lineColor is treated as a color resource ID. The result is only an options object and is not yet
 * drawn on a map.
 */
fun MapPolyline.convertToGoogleMapPolyline(context: Context): PolylineOptions {
    return PolylineOptions()
        .addAll(coordinates.getCoordinateList())
        .clickable(true)
        .color(ContextCompat.getColor(context, lineColor))
        .width(lineWidth.toFloat())
        .pattern(when (polygonStyle) {
            // Dots separated by gaps the size of the dash_gap dimension, rounded to whole pixels.
            PolygonStyle.DASH_PATTERN -> listOf(
                Dot(),
                Gap(context.resources.getDimensionPixelSize(R.dimen.dash_gap).toFloat())
            )
            PolygonStyle.NO_PATTERN -> null
        })
}

fun MapPolygon.convertToGoogleMapPolygon(context: Context): PolygonOptions {
    return PolygonOptions()
        .addAll(coordinates.getCoordinateList())
        .clickable(true)
        .fillColor(ContextCompat.getColor(context, fillColor))
        .strokeColor(ContextCompat.getColor(context, lineColor))
        .strokeWidth(lineWidth.toFloat())
        .strokePattern(when (polygonStyle) {
            // Polygon outlines use dashes of dash_width instead of dots, with the same gap.
            PolygonStyle.DASH_PATTERN -> listOf(
                Dash(context.resources.getDimensionPixelSize(R.dimen.dash_width).toFloat()),
                Gap(context.resources.getDimensionPixelSize(R.dimen.dash_gap).toFloat())
            )
            PolygonStyle.NO_PATTERN -> null
        })
}

/**
 * Keeps the input order, and an empty list gives an empty result.
 */
private fun List<GeoCoordinate>.getCoordinateList(): MutableList<LatLng> {
    val coordinateList = mutableListOf<LatLng>()
    this.forEach {
        coordinateList.add(it.convertTo())
    }
    return coordinateList
}
