/*
 * Kotlin extensions on ImageView that set a drawable from a resource id, optionally hiding the
 * view or tinting the image. A null id clears the image. Colour parameters are colour resource ids
 * resolved through the context, not packed ARGB values.
 */
package com.ixtatia.ris.enterprise.shared.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat

import com.ixtatia.ris.enterprise.shared.utils.image.DrawableImageLoader
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader

fun ImageView.setSrcImageDrawable(drawableResource: Int?) {
    // A null id clears the image but leaves visibility as it was.
    drawableResource?.let {
        setImageDrawable(ContextCompat.getDrawable(context, it))
    } ?: setImageDrawable(null)
}

fun ImageView.setSrcImageDrawableOrHide(drawableResource: Int?) {
    // A null id also collapses the view with GONE so it takes no layout space, and a non-null id
    // makes it VISIBLE again.
    drawableResource?.let {
        setImageDrawable(ContextCompat.getDrawable(context, it))
        visibility = View.VISIBLE
    } ?: run {
        setImageDrawable(null)
        visibility = View.GONE
    }
}

fun ImageView.setSrcImageDrawableByImageLoader(drawableResource: Int?) {
    val imageView = this
    DrawableImageLoader().load(ImageLoader.Param.createNewParam(drawableResourceId = drawableResource, imageView = imageView))
}

fun ImageView.setTintColor(color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
}

fun ImageView.setImageColorFilter(color: Int) {
    // SRC_IN keeps the image's alpha shape and fills it with the given colour.
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}

/**
 * Sets the image of the ImageView to the drawable specified.
 * Optionally also applies [tintColorRes] as tint to the drawable and to the ImageView itself.
 */
fun ImageView.setTintedDrawable(drawableRes: Int? = null, tintColorRes: Int? = null, context: Context = this.context) {
    drawableRes?.let { res ->
        val drawable = ResourcesCompat.getDrawable(context.resources, res, context.theme)
        // When a tint is given, it is set on both the drawable and the view's tint list. Without
        // tintColorRes, the drawable keeps its own colours.
        tintColorRes?.let { tintColor ->
            drawable?.setTint(ContextCompat.getColor(context, tintColor))
            setTintColor(tintColor)
        }
        setImageDrawable(drawable)
    } ?: setImageDrawable(null)
}
