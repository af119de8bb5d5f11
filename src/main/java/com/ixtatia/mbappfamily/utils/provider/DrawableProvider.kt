package com.ixtatia.mbappfamily.utils.provider

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/** A drawable of the app's resources, for view models that show images. */
interface DrawableProvider {
    fun getDrawable(@DrawableRes resId: Int): Drawable?
}
