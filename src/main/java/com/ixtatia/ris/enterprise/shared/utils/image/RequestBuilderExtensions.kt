package com.ixtatia.ris.enterprise.shared.utils.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Starts the load into [imageView] and hands the loaded bitmap to [onResourceReadyAction] instead of Glide's own
 * display; a failed or cleared load leaves the view as it is.
 */
fun RequestBuilder<Bitmap>.onResourceReady(
    imageView: ImageView,
    onResourceReadyAction: (ImageView, Bitmap) -> Unit
): CustomViewTarget<ImageView, Bitmap> = into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
        onResourceReadyAction(view, resource)

    override fun onLoadFailed(errorDrawable: Drawable?) = Unit

    override fun onResourceCleared(placeholder: Drawable?) = Unit
})
