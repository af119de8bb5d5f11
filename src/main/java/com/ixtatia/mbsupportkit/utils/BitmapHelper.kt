/*
 * Decodes the image behind a content URI into a `Bitmap` with `ImageDecoder`, reading through the
 * context's content resolver.
 */
package com.ixtatia.mbsupportkit.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.provider.MediaStore
import java.io.IOException

internal object BitmapHelper {
    /**
     * The return type is nullable, but the delegate either returns a bitmap or throws, so decode
     * errors reach the caller as exceptions.
     */
    fun loadBitmap(
        context: Context,
        imageUri: Uri,
    ): Bitmap? {
        return getBitmap(context, imageUri)
    }

    private fun getBitmap(
        context: Context,
        imageUri: Uri,
    ): Bitmap {
        return ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, imageUri))
    }

    @Throws(IOException::class)
    private fun getBitmapCompatible(
        context: Context,
        imageUri: Uri,
    ): Bitmap? {
        return MediaStore.Images.Media.getBitmap(context.contentResolver, imageUri)
    }
}
