package mercedesbenz.feature.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * Encodes bitmaps into the bytes of an image file.
 */
interface BitmapConverter {
    fun convert(bitmap: Bitmap): ByteArray
}

/**
 * Encodes bitmaps as PNG.
 */
class PngBitmapConverter : BitmapConverter {
    override fun convert(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
}

fun Bitmap.convertWith(converter: BitmapConverter): ByteArray = converter.convert(this)

/**
 * The image of these bytes scaled to fit within [maxWidth] x [maxHeight], keeping its aspect
 * ratio; an image that fits already is not scaled. Null when the bytes are no image.
 */
fun ByteArray.resizeBitmap(maxWidth: Int, maxHeight: Int): Bitmap? {
    val bitmap = BitmapFactory.decodeByteArray(this, 0, size) ?: return null
    val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
    if (scale >= 1f) return bitmap
    return Bitmap.createScaledBitmap(
        bitmap,
        (bitmap.width * scale).toInt().coerceAtLeast(1),
        (bitmap.height * scale).toInt().coerceAtLeast(1),
        true
    )
}
