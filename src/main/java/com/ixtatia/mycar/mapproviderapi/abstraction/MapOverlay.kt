/*
 * A map overlay that shows a live Android view at a coordinate, with anchors, a rotation and a
 * clickable flag. update moves its position in place, and createBitmap renders the view to an
 * image at the size the view asks for.
 */
package com.ixtatia.mycar.mapproviderapi.abstraction

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

class MapOverlay(
        var view: View,
        latitude: Double,
        longitude: Double,
        var relativeXAnchor: Float = 0.5f,
        var relativeYAnchor: Float = 0.5f,
        var isClickable: Boolean = false,
        tag: String? = null,
        onClicked: ((GeoCoordinate) -> Unit)? = null) : MapObject(latitude, longitude, tag, onClicked) {

    companion object {
        const val TAG_ANIMATION_MARKER_VEHICLE = "animation_marker_vehicle"
        const val TAG_DRIVING_VEHICLE = "vehicle_driving"
        const val TAG_DEVICE_POSITION = "device_position"
        const val TAG_DEVICE_HEADING = "device_heading"
        const val TAG_ANIMATION_MARKER_SOUND_HORN = "animation_marker_sound_horn"
    }

    var rotation: Float = 0.0f

    fun update(newCoordinate: GeoCoordinate) {
        // This changes the existing coordinate object rather than replacing it, because coordinate
        // is a val in MapObject.
        coordinate.update(newCoordinate)
    }

    fun createBitmap(): Bitmap {
        return createBitmap(view)
    }
}

/** The view drawn at the size it asks for, for the maps that show overlays as images. */
private fun createBitmap(view: View): Bitmap {
    // With UNSPECIFIED the view takes whatever size it wants. layout must then run before draw, or
    // the view has no bounds to draw into.
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    return Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888).also {
        view.draw(Canvas(it))
    }
}
