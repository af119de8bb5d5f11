/*
 * Runs bitmap work on a background coroutine context, Dispatchers.Default unless another is passed
 * in. compressImage encodes a bitmap as JPEG at falling quality until the bytes fit a size budget,
 * then decodes them into a new bitmap. saveImageExternal stores a bitmap through a Context
 * extension and falls back to the given Uri. deleteFile removes the file behind a Uri.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import com.ixtatia.ris.enterprise.shared.extension.saveImageExternal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import kotlin.coroutines.CoroutineContext

private const val TAG = "BitmapHelper"

private const val COMPRESSION_ADJUSTMENT_STEP = 5
/**
 * Used as the starting JPEG quality, which is the top of the encoder's 0 to 100 range.
 */
private const val MIN_COMPRESSION = 100

class BitmapHelper(
    private val context: Context,
    private val backgroundContext: CoroutineContext = Dispatchers.Default
) {

    suspend fun compressImage(
        originalImage: Bitmap,
        targetSize: Long = ImageFallbackSettings.DEFAULT_MAX_IMAGE_FILE_SIZE
    ): Bitmap {
        return withContext(backgroundContext) {
            // lower the JPEG quality step by step until the encoded image fits the target size
            var quality = MIN_COMPRESSION
            val stream = ByteArrayOutputStream()
            originalImage.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            // Quality steps 100, 95, 90 and so on down to 5, then the loop stops. At that point
            // the stream may still be larger than targetSize, and those bytes are returned anyway.
            while (stream.size() > targetSize && quality > COMPRESSION_ADJUSTMENT_STEP) {
                quality -= COMPRESSION_ADJUSTMENT_STEP
                // Without the reset, each encode would add to the previous bytes, and the size
                // check would never pass.
                stream.reset()
                originalImage.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            }
            val bytes = stream.toByteArray()
            // The size limit applies only to the encoded bytes. The decoded bitmap carries the
            // JPEG loss, but its memory size is not bounded by targetSize.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }

    suspend fun saveImageExternal(image: Bitmap, imageUri: Uri): Uri {
        return withContext(backgroundContext) {
            // When the extension returns null, the caller's original Uri is returned instead.
            context.saveImageExternal(image) ?: imageUri
        }
    }

    fun deleteFile(imageWithOverlayUri: Uri) {
        // The androidx toFile extension throws for any Uri whose scheme is not file.
        imageWithOverlayUri.toFile().delete()
    }
}
