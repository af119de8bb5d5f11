/*
 * Loads a drawable resource with the context's theme and renders it to a Bitmap, returning null
 * when ResourcesCompat.getDrawable yields null.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

class DrawableBitmapHelper {
    fun getBitmapFromDrawable(context: Context, @DrawableRes drawableRes: Int): Bitmap? {
        return ResourcesCompat.getDrawable(context.resources, drawableRes, context.theme)?.toBitmap()
    }
}
