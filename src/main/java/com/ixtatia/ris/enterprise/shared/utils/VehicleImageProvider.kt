/*
 * Turns raw vehicle image bytes into a bitmap no wider than the screen, and declares how vehicle
 * images are loaded for a VIN and viewing angle. getBitmap decodes once to learn the size and gets
 * a factor from getScaleFactor. It then decodes again and scales that copy. VehicleImageProvider
 * offers a callback form and a suspending form, both defaulting to a 1920x1080 PNG.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.Degrees
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.VehicleImage
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.VehicleImagePngSize
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.VehicleImageType
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Decodes the image bytes into a bitmap, scaled down to the screen width if the image is wider.
 */
fun VehicleImage.getBitmap(context: Context): Bitmap? {
    // Missing bytes, or bytes that cannot be decoded, give null.
    imageBytes?.let { imageBytes ->
        val defaultBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        if (defaultBitmap == null) {
            return null
        }
        // The scale only ever shrinks. A 1920x1080 image on a 1080 px wide screen gets 0.5625 and
        // becomes 1080x607 after truncation, while narrower images keep scale 1.
        val scale =
            if (defaultBitmap.width > context.resources.displayMetrics.widthPixels) {
                getScaleFactor(
                    context.resources.displayMetrics.widthPixels,
                    defaultBitmap.width,
                )
            } else {
                1f
            }

        val scaledWidth = (defaultBitmap.width * scale).toInt()
        val scaledHeight = (defaultBitmap.height * scale).toInt()
        // A very thin image can truncate to zero: 4000x1 on a 1080 px screen scales its height to
        // 0.27. In that case the unscaled bitmap is returned.
        if (scaledHeight == 0 || scaledWidth == 0) {
            MyStarLogger.e("Returning default bitmap. Not able to create scaled scaledHeight or scaledWidth is 0", "VehicleImageProvider")
            return defaultBitmap
        }
        // Decodes the bytes a second time rather than reusing defaultBitmap, then scales with
        // filtering on.
        val scaledBitmap =
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size).let {
                Bitmap.createScaledBitmap(it, scaledWidth, scaledHeight, true)
            }
        return scaledBitmap
    }
    return null
}

/**
 * The result is below 1 whenever this is called, since getBitmap calls it only for bitmaps wider
 * than the screen.
 */
private fun getScaleFactor(widthOfScreen: Int, widthOfBitmap: Int): Float {
    val ratio = widthOfScreen.toFloat() / widthOfBitmap
    return ratio
}

/**
 * Loads an exterior image of a vehicle seen from [Degrees]; a vehicle without its image gets the
 * placeholder image (the error callback, for the callback form).
 */
interface VehicleImageProvider {

    fun loadVehicleImage(
        vin: String,
        degree: Degrees,
        successCallback: (String, VehicleImageWrapper) -> Unit,
        errorCallback: (String, VehicleImageWrapper) -> Unit,
        vehicleImageType: VehicleImageType = DEFAULT_IMAGE_TYPE,
    )

    suspend fun loadVehicleImageAwait(
        vin: String,
        degree: Degrees,
        vehicleImageType: VehicleImageType = DEFAULT_IMAGE_TYPE,
    ): VehicleImageWrapper

    companion object {
        val DEFAULT_IMAGE_TYPE: VehicleImageType = VehicleImageType.Png(VehicleImagePngSize.SIZE_1920_1080)
    }
}
