package com.branovex.mbuidesignkit.interoperability.utils.extensions

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * The bitmap encoded as an image file: JPEG at [quality] (0 to 100), or with [withFlags] PNG, which
 * keeps the alpha channel and ignores the quality.
 */
fun Bitmap.toByteArray(quality: Int = 100, withFlags: Boolean = false): ByteArray {
    val stream = ByteArrayOutputStream()
    compress(if (withFlags) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, stream)
    return stream.toByteArray()
}
