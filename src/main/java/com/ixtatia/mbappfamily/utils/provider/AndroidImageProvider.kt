/*
 * Produces PNG bytes of a resource image. The resource is either decoded as a bitmap or drawn into
 * a new bitmap, and the result is converted by PngBitmapConverter.
 */
package com.ixtatia.mbappfamily.utils.provider

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.content.res.ResourcesCompat
import mercedesbenz.feature.common.utils.PngBitmapConverter

/** Reads the images from [resources]. */
class AndroidImageProvider(private val resources: Resources) : ImageProvider {

    override fun getImage(resId: Int, useRendering: Boolean): ByteArray {
        // BitmapFactory.decodeResource returns null for resources that are not bitmaps, such as
        // vectors; rendering handles those.
        val bitmap = if (useRendering) render(resId) else BitmapFactory.decodeResource(resources, resId)
        return PngBitmapConverter().convert(bitmap)
    }

    private fun render(resId: Int): Bitmap {
        // Throws IllegalArgumentException when no drawable can be loaded for resId.
        val drawable = requireNotNull(ResourcesCompat.getDrawable(resources, resId, null))
        // A drawable without an intrinsic size, such as a colour that reports -1, is drawn at 1
        // pixel, because createBitmap rejects zero or negative sizes.
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
            drawable.setBounds(0, 0, width, height)
            drawable.draw(Canvas(bitmap))
        }
    }
}
