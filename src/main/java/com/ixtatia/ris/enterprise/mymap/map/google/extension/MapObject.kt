/*
 * Builds Google Maps option objects for creating new map items from provider-neutral MapObject and
 * MapCircle values. convertToMarkerOption picks a builder by subtype, and each builder sets
 * position, a fixed z-index layer, an icon and an anchor. Overlays become flat markers or ground
 * overlays whose icon is drawn from an ImageView's drawable. The private layer constants set the
 * drawing order: heading 0, device position 1, driving vehicle 2, markers 3, circles 4, with
 * higher values drawn above lower ones.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.CircleStyle
import com.ixtatia.mycar.mapproviderapi.abstraction.DrawableMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.LayoutMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapCircle
import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapOverlay
import com.ixtatia.ris.enterprise.mymap.map.google.R
import com.ixtatia.ris.enterprise.mymap.map.google.util.ImageUtil
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.MarkerOptions

private const val DEVICE_HEADING_INDEX = 0f
private const val DEVICE_POSITION_INDEX = 1f
private const val DRIVING_VEHICLE_INDEX = 2f
private const val MARKER_LAYER_INDEX = 3f

private const val CIRCLE_LAYER_INDEX = 4f

/**
 * The first matching branch wins, and any other MapObject subtype throws NotImplementedError.
 * Passing an existing MarkerOptions fills in that instance rather than a new one.
 */
fun MapObject.convertToMarkerOption(options: MarkerOptions = MarkerOptions()): MarkerOptions = when (this) {
    is LayoutMapMarker -> options.convertToGoogleMapLayoutMarker(this)
    is BitmapMapMarker -> options.convertToGoogleMapBitmapMarker(this)
    is DrawableMapMarker -> options.convertToGoogleMapMarker(this)
    is MapOverlay -> options.convertToMarkerOption(this)
    else -> throw NotImplementedError()
}

private fun MarkerOptions.convertToGoogleMapMarker(marker: DrawableMapMarker): MarkerOptions {
    return this.position(marker.coordinate.convertTo())
        .zIndex(MARKER_LAYER_INDEX)
        .icon(BitmapDescriptorFactory.fromResource(marker.resource))
        .anchor(marker.relativeXAnchor, marker.relativeYAnchor)
}

/**
 * fromBitmap is called on every conversion, with no caching through MapImageHashPool.
 */
private fun MarkerOptions.convertToGoogleMapLayoutMarker(layoutMarker: LayoutMapMarker): MarkerOptions {
    return this.position(layoutMarker.coordinate.convertTo())
        .zIndex(MARKER_LAYER_INDEX)
        .icon(BitmapDescriptorFactory.fromBitmap(layoutMarker.createBitmap()))
        .anchor(layoutMarker.relativeXAnchor, layoutMarker.relativeYAnchor)
}

/**
 * Shares descriptors through MapImageHashPool, so markers with the same currentBitmapHash reuse
 * one icon.
 */
@Suppress("DEPRECATION")
private fun MarkerOptions.convertToGoogleMapBitmapMarker(bitmapMapMarker: BitmapMapMarker): MarkerOptions {
    return this.position(bitmapMapMarker.coordinate.convertTo())
        .zIndex(MARKER_LAYER_INDEX)
        .icon(MapImageHashPool.getImage(bitmapMapMarker.bitmap, bitmapMapMarker.currentBitmapHash))
        .anchor(bitmapMapMarker.relativeXAnchor, bitmapMapMarker.relativeYAnchor)
}

/**
 * Circles are clickable and sit on layer 4, above every marker and overlay layer set in this file.
 */
fun MapCircle.convertToCircleOption(context: Context): CircleOptions {
    return CircleOptions()
            .clickable(true)
            .center(this.coordinate.convertTo())
            .radius(this.radius)
            .zIndex(CIRCLE_LAYER_INDEX)
            .fillColor(ContextCompat.getColor(context, this.fillColor))
            .strokeColor(ContextCompat.getColor(context, this.lineColor))
            .strokeWidth(this.lineWidth.toFloat())
            .strokePattern(when (circleStyle) {
                // Only DASH_PATTERN gets the geofence dash and gap pixel sizes. Any other style
                // yields null, which gives a solid outline.
                CircleStyle.DASH_PATTERN -> listOf(
                    Dash(context.resources.getDimensionPixelSize(R.dimen.geofence_dash_width).toFloat()),
                    Gap(context.resources.getDimensionPixelSize(R.dimen.geofence_dash_gap).toFloat())
                )
                else -> null
            })
}

/**
 * Converts an overlay into a flat marker, which lies on the map surface, turns with the map and is
 * rotated by the overlay's rotation.
 */
private fun MarkerOptions.convertToMarkerOption(overlay: MapOverlay): MarkerOptions {
    val view = overlay.view
    // Falls back to a small empty bitmap when the overlay has no image to show
    val bitmap = if (view is ImageView) {
        val drawable = view.drawable
        drawable?.let { drawableToBitmap(it) } ?: Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888)
    } else {
        Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888)
    }
    // The tag picks the layer: "device_position" gives 1, "vehicle_driving" gives 2, and any other
    // tag, null included, gives 0.
    return this.position(overlay.coordinate.convertTo())
        .zIndex(when (overlay.tag) {
            "device_position" -> DEVICE_POSITION_INDEX
            "vehicle_driving" -> DRIVING_VEHICLE_INDEX
            else -> DEVICE_HEADING_INDEX
        })
        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        .flat(true)
        .rotation(overlay.rotation)
        .anchor(overlay.relativeXAnchor, overlay.relativeYAnchor)
}

/**
 * Unlike the marker form, the rotation is applied to the image through ImageUtil.rotateBitmap. The
 * overlay starts 1 metre wide at the coordinate, and GroundOverlay.updateDimension can later set
 * its width from the zoom level.
 */
fun MapOverlay.convertToGroundOverlay(): GroundOverlayOptions {
    val view = this.view
    // Without an ImageView drawable, an empty 5 x 5 bitmap is used, as in the marker conversion.
    val bitmap = if (view is ImageView) {
        val drawable = view.drawable
        drawable?.let { drawableToBitmap(it) } ?: Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888)
    } else {
        Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888)
    }
    return GroundOverlayOptions()
            .clickable(true)
            .image(BitmapDescriptorFactory.fromBitmap(ImageUtil.rotateBitmap(bitmap, this.rotation)))
            .zIndex(when (this.tag) {
                "device_position" -> DEVICE_POSITION_INDEX
                "vehicle_driving" -> DRIVING_VEHICLE_INDEX
                else -> DEVICE_HEADING_INDEX
            })
            .position(this.coordinate.convertTo(), 1f)
            .anchor(this.relativeXAnchor, this.relativeYAnchor)
}

/**
 * A BitmapDrawable returns its own bitmap, not a copy, so later changes to either one are shared.
 */
fun drawableToBitmap(drawable: Drawable): Bitmap {
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        if (bitmap != null) {
            return bitmap
        }
    }

    // Drawables without an intrinsic size, which report 0 or a negative value, are drawn into a 1
    // x 1 bitmap.
    val bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    } else {
        Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    }
    val canvas = Canvas(bitmap)
    // The bounds must match the canvas, because a drawable paints only inside its bounds. This
    // call also changes the bounds of the passed drawable itself.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
