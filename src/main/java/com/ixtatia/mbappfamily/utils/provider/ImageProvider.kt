package com.ixtatia.mbappfamily.utils.provider

import androidx.annotation.DrawableRes

/** An image of the app's resources as PNG bytes (e.g. the profile picture placeholder). */
interface ImageProvider {
    /**
     * The PNG bytes of [resId]; with [useRendering] the drawable (any kind, e.g. a vector) is drawn
     * into a bitmap, else the resource is decoded as a bitmap.
     */
    fun getImage(@DrawableRes resId: Int, useRendering: Boolean): ByteArray
}
