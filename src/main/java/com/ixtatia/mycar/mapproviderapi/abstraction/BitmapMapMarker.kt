/*
 * Map marker that shows a bitmap and carries selection state, an extra z-index and an optional
 * hash, handing position, anchors and click callback to MapMarker. A rotation given at
 * construction replaces the bitmap once with a rotated copy.
 */
package com.ixtatia.mycar.mapproviderapi.abstraction

import android.graphics.Bitmap
import android.graphics.Matrix

class BitmapMapMarker : MapMarker {

    var bitmap: Bitmap
    var selected: Boolean = false
    var additionalZIndex: Int = 0
    var currentBitmapHash: Int? = null

    constructor (
        bitmap: Bitmap,
        latitude: Double = 0.0,
        longitude: Double = 0.0,
        relativeXAnchor: Float = 0.5f,
        relativeYAnchor: Float = 0.5f,
        selected: Boolean = false,
        rotation: Float? = null,
        clicked: ((GeoCoordinate) -> Unit)? = null,
        additionalZIndex: Int = 0,
        currentBitmapHash: Int? = null
    ) : super(latitude, longitude, relativeXAnchor, relativeYAnchor, clicked) {

        this.bitmap = bitmap
        this.selected = selected
        this.additionalZIndex = additionalZIndex
        this.currentBitmapHash = currentBitmapHash

        // Runs after bitmap is set, because rotateBitmap reads that field.
        rotation?.let { rotateBitmap(it) }
    }

    fun rotateBitmap(rotation: Float?) {

        if (rotation == null) return

        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        // rotation matrix for the bitmap
        val matrix = Matrix()
        matrix.postRotate(rotation);

        // replace the bitmap with a rotated copy
        bitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            originalWidth,
            originalHeight,
            matrix, false
        )
    }
}
