package com.ixtatia.ris.enterprise.shared.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * An image view that loads its picture from a URL, cropped to its size with rounded corners.
 */
class RoundedLoadableImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Loads [url] into the view, center-cropped with corners of [borderRadius] pixels. */
    fun loadImageFromUrl(url: String, borderRadius: Int) {
        Glide.with(this)
            .load(url)
            .transform(CenterCropRoundCornerTransform(borderRadius))
            .into(this)
    }

    /** Stops a running load and clears the picture (for a recycled view). */
    fun reset() {
        Glide.with(this).clear(this)
        setImageDrawable(null)
    }
}
