/*
 * Converts encoded image bytes into Bitmaps and writes Bitmaps out as JPEG.
 */
package com.ixtatia.mycar.leafpage.urbanguard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.OutputStream

internal fun ByteArray.toBitmap(): Bitmap {
    return BitmapFactory.decodeByteArray(this, 0, this.size)
}

internal fun Bitmap.compressedToStream(stream: OutputStream): Boolean {
    // Quality 95 on the 0–100 scale; the result reports whether the write succeeded.
    return this.compress(Bitmap.CompressFormat.JPEG, 95, stream)
}
