/*
 * Data-binding adapters that put an image into an ImageView from a URI, bitmap, byte array,
 * drawable resource or URL, and animate its rotation. The binding picks one of three
 * loadImageFromUrl overloads by the attributes set. The first chooses a dark-mode URL, tints with
 * contrast_color and falls back to a second URL or drawable. The second is a plain Glide load with
 * a placeholder and a fallback drawable. The third fetches a bitmap on the IO dispatcher and tints
 * it only when it has no colored pixels.
 */
package mercedesbenz.feature.common.utils.bindings

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.branovex.mbuidesignkit.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mercedesbenz.feature.common.utils.extensions.isColored
import mercedesbenz.feature.common.utils.extensions.isDarkModeActivated
import mercedesbenz.feature.common.utils.extensions.onResourceReady

/**
 * Set an URI as image
 */
@BindingAdapter("uri")
fun setImageUri(imageView: ImageView, uri: Uri?) {
    // Returning on null keeps the image already shown instead of clearing it.
    if (uri == null) {
        return
    }
    imageView.setImageURI(uri)
}

/**
 * Set a bitmap as image
 */
@BindingAdapter("bitmapSource")
fun setImageBitmap(imageView: ImageView, bitmap: Bitmap?) {
    if (bitmap == null) {
        return
    }
    imageView.setImageBitmap(bitmap)
}

@BindingAdapter(
    value = [
        "imageUrl",
        "imageUrlDarkMode",
        "tintDarkMode",
        "tintFallbackDarkMode",
        "fallbackImageUrl",
        "fallbackDrawable"],
    requireAll = false)
      fun loadImageFromUrl(
    view: ImageView,
    url: String?,
    imageUrlDarkMode: String?,
    tintDarkMode: Boolean?,
    tintFallbackDarkMode: Boolean?,
    fallbackUrl: String?,
    fallbackDrawable: Drawable?
) {
    val isDarkModeActive = view.context.isDarkModeActivated()
    // The dark-mode URL is used only when dark mode is on and it is non-empty; e.g. dark mode on
    // with imageUrlDarkMode "" uses url.
    val usedImageUrl = if (isDarkModeActive && imageUrlDarkMode.isNullOrEmpty().not())
        imageUrlDarkMode else url
    // tint only non gradient image if tintDarkMode is not null and true
    if (tintDarkMode != null && tintDarkMode == true) {
        // This tint is set before loading whether or not dark mode is on, and onResourceReady
        // removes it again for colored images.
        view.setColorFilter(view.context.getColor(R.color.contrast_color))
    } else {
        view.clearColorFilter()
    }

    // This request for the fallback URL becomes the error request of the main load, and it carries
    // the fallback drawable only when one is given.
    val requestBuilder = Glide.with(view.context)
        .load(fallbackUrl)
    if (fallbackDrawable != null) {
        requestBuilder.fallback(fallbackDrawable)
    }

    // Loading into a CustomTarget instead of the view lets each result change the tint before it
    // is shown.
    Glide.with(view.context)
        .load(usedImageUrl)
        .error(requestBuilder)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // When isColored reports true, the tint set earlier is cleared so the colors stay
                // as loaded.
                if (resource.toBitmap().isColored()) {
                    view.clearColorFilter()
                }
                view.setImageDrawable(resource)
            }
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // Reached when the main and error requests both fail, and unlike tintDarkMode this
                // tint also needs dark mode to be active.
                super.onLoadFailed(errorDrawable)

                // tint also the fallback URL image only if respective attribute is true
                if (tintFallbackDarkMode != null && tintFallbackDarkMode == true &&
                    isDarkModeActive) {
                    view.setColorFilter(view.context.getColor(R.color.contrast_color))
                } else {
                    view.clearColorFilter()
                }
                // Glide's error drawable is used first, then the fallback drawable, and if both
                // are null the image is cleared.
                view.setImageDrawable(errorDrawable ?: fallbackDrawable)
            }
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

@BindingAdapter(
    value = [
        "imageUrl",
        "imageUrlDarkMode",
        "tintDarkMode",
        "fallbackDrawable",
        "showFallbackOnLoad"],
    requireAll = false)
      fun loadImageFromUrl(
    view: ImageView,
    url: String?,
    imageUrlDarkMode: String?,
    tintDarkMode: Boolean?,
    fallbackDrawable: Drawable?,
    fallbackOnLoad: Boolean = false
) {
    // Same choice as the first overload: the dark-mode URL is used only when dark mode is on and
    // it is non-empty.
    val usedImageUrl = if (view.context.isDarkModeActivated() &&
            imageUrlDarkMode.isNullOrEmpty().not())
        imageUrlDarkMode else url
    // tint only non gradient image if tintDarkMode is not null and true
    if (tintDarkMode != null && tintDarkMode == true) {
        view.setColorFilter(view.context.getColor(R.color.contrast_color))
    } else {
        view.clearColorFilter()
    }

    Glide.with(view.context).load(usedImageUrl).apply {
        // Without a fallbackDrawable neither placeholder nor fallback is set, so a null URL loads
        // nothing.
        fallbackDrawable?.let {
            // show the fallback drawable as placeholder while loading if the attribute is set
            if (fallbackOnLoad) {
                placeholder(it)
            }

            // set the fallback drawable in case the url is null
            fallback(it)
        }
    }.into(view)
}

@BindingAdapter(value = ["imageUrl", "pixelAwareTinting"], requireAll = false)
      fun loadImageFromUrl(
    view: ImageView,
    url: String?,
    pixelAwareTinting: Boolean?
) {
    // A null url only logs, and the view keeps its image and color filter.
    url?.let {
        // submit().get() blocks until the bitmap is ready, so the load runs on the IO dispatcher
        // and not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = try {
                Glide.with(view.context)
                    .asBitmap()
                    .load(it).submit().get()
            } catch (e: Exception) {
                // Any failure logs and ends the coroutine without touching the view.
                MBLoggerKit.e("Couldn't load bitmap from url")
                return@launch
            }

            // The color filter and the bitmap are set back on the main dispatcher, since views are
            // changed there.
            withContext(SupervisorJob() + Dispatchers.Main) {
                // tint only images without colored pixels
                if (pixelAwareTinting == true && !bitmap.isColored()) {
                    // A null or false pixelAwareTinting goes to the else branch and clears the
                    // tint.
                    view.setColorFilter(view.context.getColor(R.color.contrast_color))
                } else {
                    view.clearColorFilter()
                }
                view.setImageBitmap(bitmap)
            }
        }
    } ?: MBLoggerKit.e("Couldn't set bitmap because url is null")
}

/**
 * Load image from url into image view once the resource is ready.
 *
 * @param url the source
 */
@BindingAdapter("imageUrlResource")
      fun ImageView.loadImageFromUrlAsResource(url: String?) {
    // Blank URLs return early as well as null ones, and the current image stays.
    if (url.isNullOrBlank()) {
        return
    }

    Glide.with(context)
        .load(url)
        .onResourceReady(this) { _, drawable ->
            setImageDrawable(drawable)
        }
}

/**
 * Load image from bytes
 *
 * @param byteArray image as byte array
 */
@BindingAdapter("imageBytes")
      fun ImageView.loadImageFromBytes(byteArray: ByteArray?) {
    if (byteArray == null) {
        return
    }
    // asBitmap decodes the bytes into a bitmap before Glide puts it into this view.
    Glide.with(context)
        .asBitmap()
        .load(byteArray)
        .into(this)
}

/**
 * Rotate image.
 *
 * @param shouldRotate whether to rotate by 90 degrees
 */
@BindingAdapter("rotate")
      fun ImageView.rotateImage(shouldRotate: Boolean) {
    // true gives 90° and false gives 0°, so false turns the image back to upright.
    val rotation = when(shouldRotate) {
        true -> 90f
        false -> 0f
    }
    this.doRotateImage(rotation)
}

/**
 * Rotate image opposite.
 *
 * @param opposite whether to rotate by 180 degrees
 */
@BindingAdapter("rotateOpposite")
      fun ImageView.rotateImageOpposite(opposite: Boolean) {
    // true gives 180° and false gives 0°, so false undoes the turn.
    val rotation = when(opposite) {
        true -> 180f
        false -> 0f
    }
    this.doRotateImage(rotation)
}

private fun ImageView.doRotateImage(angle: Float) {
    val interpolator = AccelerateDecelerateInterpolator()
    // Animates to an absolute angle instead of adding to the current one; e.g. binding rotate true
    // twice stays at 90°. rotate and rotateOpposite set the same property, so the last animation
    // to run wins.
    this.animate().rotation(angle).setInterpolator(interpolator)
}

@BindingAdapter("android:src")
      fun setImageFromRes(view: ImageView, drawableRes: Int) {
    // Binds android:src when it is given as an Int drawable resource id.
    view.setImageResource(drawableRes)
}
