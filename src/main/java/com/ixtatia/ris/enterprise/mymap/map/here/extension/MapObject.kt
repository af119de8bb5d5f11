/*
 * Converts the provider-neutral map objects into HERE SDK map objects. MapObject.convertTo
 * dispatches by type: markers go to MapMarker.convertTo, which dispatches again by marker kind,
 * and circles take the Context to resolve colour resources and dash dimensions. All results are
 * layered from one base zIndex. Marker anchors are relative fractions scaled by the icon's pixel
 * size. Any subtype not matched throws NotImplementedError.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import android.content.Context
import android.graphics.PointF

import androidx.core.content.ContextCompat

import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.DrawableMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.LayoutMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapCircle
import com.ixtatia.mycar.mapproviderapi.abstraction.MapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import com.ixtatia.ris.enterprise.mymap.map.here.R
import com.here.android.mpa.common.Image
import com.here.android.mpa.mapping.MapCircle as HereMapCircle
import com.here.android.mpa.mapping.MapMarker as HereMapMarker
import com.here.android.mpa.mapping.MapObject as HereMapObject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Base zIndex for every converted object; only drawable markers add their own offset to it.
 */
private const val MARKER_LAYER_INDEX = 30000

/**
 * The context is passed on only for circles; markers are converted without it.
 */
fun MapObject.convertTo(context: Context): HereMapObject = when (this) {
    is MapMarker -> convertTo()
    is MapCircle -> convertToHereMapCircle(this, context)
    else -> throw NotImplementedError()
}

fun MapMarker.convertTo(): HereMapMarker = when (this) {
    is LayoutMapMarker -> convertToHereMapLayoutMarker(this)
    is BitmapMapMarker -> convertToHereMapBitmapMarker(this)
    is DrawableMapMarker -> convertToHereMapMarker(this)
    else -> throw NotImplementedError()
}

private fun convertToHereMapMarker(marker: DrawableMapMarker): HereMapMarker {
    val hereImage = Image().apply { setImageResource(marker.resource) }
    return HereMapMarker(marker.coordinate.convertTo(), hereImage).apply {
        // With additionalZIndex 5 the marker gets zIndex 30005.
        zIndex = MARKER_LAYER_INDEX + marker.additionalZIndex
        // Relative anchors 0.5 and 1.0 on a 40x60 image give PointF(20, 60), the bottom centre of
        // the icon.
        anchorPoint = PointF(marker.relativeXAnchor * hereImage.width, marker.relativeYAnchor * hereImage.height)
    }
}

private fun convertToHereMapCircle(circle: MapCircle, context: Context): HereMapCircle {
    return HereMapCircle(circle.radius, circle.coordinate.convertTo()).apply {
        zIndex = MARKER_LAYER_INDEX
        // fillColor and lineColor hold colour resource IDs and are resolved to ARGB values here.
        fillColor = ContextCompat.getColor(context, circle.fillColor)
        lineColor = ContextCompat.getColor(context, circle.lineColor)
        lineWidth = circle.lineWidth
        // The lookup is by constant name, so every circleStyle name must also exist in HERE's
        // PatternStyle, or valueOf throws IllegalArgumentException.
        patternStyle = HereMapCircle.PatternStyle.valueOf(circle.circleStyle.name)
        // Dash and gap lengths come from dimension resources, rounded to whole pixels.
        dashPrimaryLength = context.resources.getDimensionPixelSize(R.dimen.dash_width)
        dashSecondaryLength = context.resources.getDimensionPixelSize(R.dimen.dash_gap)
    }
}

private fun convertToHereMapLayoutMarker(layoutMarker: LayoutMapMarker): HereMapMarker {
    // The layout is rendered to a bitmap synchronously, before the marker is built.
    val layoutBitmap = layoutMarker.createBitmap()
    val hereImage = Image().apply { setBitmap(layoutBitmap) }
    return HereMapMarker(layoutMarker.coordinate.convertTo(), hereImage).apply {
        zIndex = MARKER_LAYER_INDEX
        anchorPoint = PointF(
            layoutMarker.relativeXAnchor * hereImage.width,
            layoutMarker.relativeYAnchor * hereImage.height,
        )
    }
}

private fun convertToHereMapBitmapMarker(layoutMarker: BitmapMapMarker): HereMapMarker {
    // The marker is returned with only its position and zIndex; the icon arrives later.
    val marker = HereMapMarker(layoutMarker.coordinate.convertTo()).apply {
        zIndex = MARKER_LAYER_INDEX
    }

    // Icon and anchor point are set asynchronously
    GlobalScope.launch {
        // Reading the bitmap inside the coroutine keeps the conversion from waiting for it.
        val layoutBitmap = layoutMarker.bitmap
        val hereImage = Image().apply { setBitmap(layoutBitmap) }
        marker.icon = hereImage
        // The anchor depends on the icon's size, so it must be set after the icon.
        marker.anchorPoint = PointF(layoutMarker.relativeXAnchor * hereImage.width, layoutMarker.relativeYAnchor * hereImage.height)
    }

    return marker
}
