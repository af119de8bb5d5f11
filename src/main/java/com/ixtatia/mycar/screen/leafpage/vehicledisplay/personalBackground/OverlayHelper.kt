/*
 * Draws the passenger screen overlay drawable over an image read from a file Uri, on a background
 * context, and returns the result as a new bitmap. It returns null when the file cannot be decoded
 * or its bitmap has no config. The overlay is scaled to the image's exact size, so both bitmaps
 * draw from the origin with identity matrices and line up pixel for pixel.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.ixtatia.mycar.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class OverlayHelper(
    @VisibleForTesting internal val context: Context,
    private val backgroundContext: CoroutineContext = Dispatchers.Default
) {

    suspend fun applyOverlay(originalImageUri: Uri): Bitmap? {
        return withContext(backgroundContext) {
            // Uses only the Uri's path, so the Uri must point at a local file. If decoding fails,
            // the whole call returns null.
            val personalizationImage = BitmapFactory.decodeFile(originalImageUri.path)
                ?: return@withContext null

            val overlayImage = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.passenger_screen_overlay
            ).let {
                // The scale ignores aspect ratio. For example, an overlay is stretched to 2400 by
                // 900 if the image has that size. The true flag turns on filtering.
                Bitmap.createScaledBitmap(
                    it,
                    personalizationImage.width,
                    personalizationImage.height,
                    true
                )
            }

            val config = personalizationImage.config
            if (config == null) {
                return@withContext null
            }

            // createBitmap with a config returns a mutable bitmap, which Canvas needs for drawing.
            // The original decoded image stays untouched.
            val copiedImage = Bitmap.createBitmap(
                personalizationImage.width,
                personalizationImage.height,
                config
            )

            val canvas = Canvas(copiedImage)

            canvas.drawBitmap(personalizationImage, Matrix(), null)
            // The overlay is drawn second so it sits on top of the image.
            canvas.drawBitmap(overlayImage, Matrix(), null)
            copiedImage
        }
    }
}
