package mercedesbenz.feature.common.utils.extensions

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Whether any pixel has a colour, i.e. the image is not only black, white and grey (transparent
 * pixels do not count).
 */
fun Bitmap.isColored(): Boolean {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    return pixels.any { pixel ->
        Color.alpha(pixel) != 0 && (Color.red(pixel) != Color.green(pixel) || Color.green(pixel) != Color.blue(pixel))
    }
}

/**
 * Loads the image and hands it to [onReady] with [imageView] once it is ready.
 */
fun RequestBuilder<Drawable>.onResourceReady(imageView: ImageView, onReady: (ImageView, Drawable) -> Unit) {
    into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = onReady(imageView, resource)

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    })
}
