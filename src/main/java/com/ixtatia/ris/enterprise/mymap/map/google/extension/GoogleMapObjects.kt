/*
 * Applies the current state of provider-neutral map objects to existing Google Maps objects:
 * markers, circles, polygons, polylines and ground overlays. Marker.updateMarker dispatches on the
 * MapObject subtype to one of four marker updaters. The bitmap updater shares icons through
 * MapImageHashPool and stores the hash of the shown icon in the marker's tag, so repeated updates
 * skip unchanged images. Colours arrive as resource ids and are resolved through the given
 * Context, and dash lengths come from dimension resources. GroundOverlay.updateDimension rescales
 * an overlay from the current zoom level.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.extension

import android.content.Context
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.DrawableMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.LayoutMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapCircle
import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapOverlay
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolygon
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyline
import com.ixtatia.mycar.mapproviderapi.abstraction.PolygonStyle
import com.ixtatia.ris.enterprise.mymap.map.google.R
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import kotlin.math.pow

private const val ZOOM_LEVEL_SIX = 6.0
private const val NUMERIC_FORTY_THOUSAND = 40000
private const val NUMERIC_THOUSAND = 1000
private const val NUMERIC_TWENTY_FOUR = 24
private const val NUMERIC_TWENTY_TWO = 22
private const val ZOOM_LEVEL_FIFTEEN = 15.0
private const val NUMERIC_TWO = 2.0
private const val MARKER_LAYER_INDEX = 2.0f

fun Marker.updateMarker(mapObject: MapObject) {
    // Subtypes not listed here pass through without any change, since the when has no else branch.
    when (mapObject) {
        is DrawableMapMarker -> updateMapMarker(this, mapObject)
        is LayoutMapMarker -> updateLayoutMarker(this, mapObject)
        is BitmapMapMarker -> updateBitmapMarker(this, mapObject)
        is MapOverlay -> updateMapOverley(this, mapObject)
    }
}

/**
 * Moves and turns an existing overlay marker, but leaves its icon as it was created.
 */
fun updateMapOverley(marker: Marker, mapMarker: MapOverlay) {
    marker.position = mapMarker.coordinate.convertTo()
    marker.rotation = mapMarker.rotation
    marker.setAnchor(mapMarker.relativeXAnchor, mapMarker.relativeYAnchor)
}

fun updateMapMarker(marker: Marker, mapMarker: DrawableMapMarker) {
    marker.position = mapMarker.coordinate.convertTo()
    marker.setIcon(BitmapDescriptorFactory.fromResource(mapMarker.resource))
    marker.setAnchor(mapMarker.relativeXAnchor, mapMarker.relativeYAnchor)
}

/**
 * Only position and anchor are refreshed, so the icon set at creation stays.
 */
fun updateLayoutMarker(marker: Marker, mapMarker: LayoutMapMarker) {
    marker.position = mapMarker.coordinate.convertTo()
    marker.setAnchor(mapMarker.relativeXAnchor, mapMarker.relativeYAnchor)
}

/**
 * A null currentBitmapHash never matches, so the icon is looked up again on every call. A failed
 * lookup is logged and leaves the tag untouched, so the next call retries it.
 */
fun updateBitmapMarker(marker: Marker, mapMarker: BitmapMapMarker) {
    // The hash of the bitmap currently shown is kept in the marker's tag, so the icon is only replaced on change
    val bitmapHash = (marker.tag as? MarkerTagContainer)?.map?.get(Int::class) as Int?
    val hasChangedImage = if (bitmapHash != null && bitmapHash == mapMarker.currentBitmapHash) {
        false
    } else {
        try {
            val image = MapImageHashPool.getImage(mapMarker.bitmap, mapMarker.currentBitmapHash)
            marker.setIcon(image)
            true
        } catch (e: Exception) {
            MyStarLogger.e("updateBitmapMarker fromBitmap failed", "GMaps", e)
            false
        }
    }
    // The hash is recorded only after setIcon succeeded, which keeps the tag in step with the icon
    // actually shown.
    if (hasChangedImage) {
        (marker.tag as? MarkerTagContainer ?: MarkerTagContainer().also {
            marker.tag = it
        }).map[Int::class] = mapMarker.currentBitmapHash
    }
    // Position and z-index are written only when they differ from the marker's current values,
    // which avoids needless updates of the map object.
    val newPosition = mapMarker.coordinate.convertTo()
    if (newPosition != marker.position) {
        marker.position = newPosition
    }
    // Bitmap markers sit at layer 2 plus their own offset, so an additionalZIndex of 0.5 gives
    // 2.5.
    val newZIndex = MARKER_LAYER_INDEX + mapMarker.additionalZIndex
    if (newZIndex != marker.zIndex) {
        marker.zIndex = newZIndex
    }
    marker.setAnchor(mapMarker.relativeXAnchor, mapMarker.relativeYAnchor)
}

fun Circle.updateCircle(context: Context, mapCircle: MapCircle) {
    center = mapCircle.coordinate.convertTo()
    radius = mapCircle.radius
    fillColor = ContextCompat.getColor(context, mapCircle.fillColor)
    strokeColor = ContextCompat.getColor(context, mapCircle.lineColor)
    strokeWidth = mapCircle.lineWidth.toFloat()
}

fun Polygon.updateMapPolygon(context: Context, mapPolygon: MapPolygon) {
    fillColor = ContextCompat.getColor(context, mapPolygon.fillColor)
    strokeColor = ContextCompat.getColor(context, mapPolygon.lineColor)
    strokeWidth = mapPolygon.lineWidth.toFloat()
    // NO_PATTERN sets null, which the Maps SDK draws as a solid stroke. The dash and gap lengths
    // are pixel sizes read from dimension resources.
    strokePattern = when (mapPolygon.polygonStyle) {
        PolygonStyle.DASH_PATTERN -> listOf(
            Dash(context.resources.getDimensionPixelSize(R.dimen.dash_width).toFloat()),
            Gap(context.resources.getDimensionPixelSize(R.dimen.dash_gap).toFloat())
        )
        PolygonStyle.NO_PATTERN -> null
    }
}

fun Polyline.updateMapPolyline(context: Context, mapPolyline: MapPolyline) {
    color = ContextCompat.getColor(context, mapPolyline.lineColor)
    width = mapPolyline.lineWidth.toFloat()
    // Uses the same pattern choice as for polygons, with the style read from the polyline's
    // polygonStyle.
    pattern = when (mapPolyline.polygonStyle) {
        PolygonStyle.DASH_PATTERN -> listOf(
            Dash(context.resources.getDimensionPixelSize(R.dimen.dash_width).toFloat()),
            Gap(context.resources.getDimensionPixelSize(R.dimen.dash_gap).toFloat())
        )
        PolygonStyle.NO_PATTERN -> null
    }
}

/**
 * Sets the overlay width from the zoom level and the factor. The divider is 22 for zoom 6 up to
 * but excluding 15, and 24 otherwise. For example, zoom 10 with factor 1 gives 40000 / 1024 * 2 =
 * 78.125, times 1000 = 78125, divided by 22 ≈ 3551. Each zoom step up halves the result.
 */
fun GroundOverlay.updateDimension(factor: Float, zoomLevel: Float) {
    val divider = when {
        zoomLevel >= ZOOM_LEVEL_SIX && zoomLevel < ZOOM_LEVEL_FIFTEEN -> NUMERIC_TWENTY_TWO
        else -> NUMERIC_TWENTY_FOUR
    }
    val unitSizeRaw =
        (NUMERIC_FORTY_THOUSAND / (NUMERIC_TWO.pow(zoomLevel.toDouble())) * NUMERIC_TWO).toFloat()
    val unitSize = unitSizeRaw * NUMERIC_THOUSAND * factor / divider
    // With one argument, setDimensions sets the width and derives the height from the image's
    // aspect ratio.
    setDimensions(unitSize)
}
