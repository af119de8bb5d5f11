/*
 * Implements DrawableProvider over Android resources.
 */
package com.ixtatia.mbappfamily.utils.provider

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** Reads the drawables from [resources]. */
class AndroidDrawableProvider(private val resources: Resources) : DrawableProvider {
    /**
     * Uses a null theme, so theme attributes are not resolved; the result may be null.
     */
    override fun getDrawable(resId: Int): Drawable? = ResourcesCompat.getDrawable(resources, resId, null)
}
