package com.ixtatia.ris.enterprise.shared.appwidget.graphics

import android.graphics.Bitmap
import android.graphics.Color

/**
 * The bitmap cut down to the smallest rectangle that holds all its not fully transparent pixels,
 * so that a vehicle image fills its place in the widget. Null for no bitmap or one without any
 * visible pixel; the bitmap itself when nothing can be cut off.
 */
fun cropBitmapTransparency(bitmap: Bitmap?): Bitmap? {
    if (bitmap == null) return null
    val width = bitmap.width
    val height = bitmap.height
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    var minX = width
    var minY = height
    var maxX = -1
    var maxY = -1
    for (y in 0 until height) {
        for (x in 0 until width) {
            if (Color.alpha(pixels[y * width + x]) != 0) {
                if (x < minX) minX = x
                if (x > maxX) maxX = x
                if (y < minY) minY = y
                if (y > maxY) maxY = y
            }
        }
    }
    if (maxX < 0) return null
    if (minX == 0 && minY == 0 && maxX == width - 1 && maxY == height - 1) return bitmap
    return Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1)
}
