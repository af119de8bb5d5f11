package com.ixtatia.ris.enterprise.mymap.map.google.util

import android.graphics.Bitmap
import android.graphics.Matrix

object ImageUtil {

    /**
     * The bitmap turned clockwise by [rotation] degrees; no rotation gives it back unchanged.
     */
    fun rotateBitmap(bitmap: Bitmap, rotation: Float?): Bitmap {
        val degrees = rotation ?: return bitmap
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
