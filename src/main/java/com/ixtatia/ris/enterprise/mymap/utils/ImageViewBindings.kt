/*
 * Data binding adapter that copies the scaleType attribute onto the ImageView's scaleType.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter

object ImageViewBindings {

    @BindingAdapter("scaleType")
    @JvmStatic
    fun setTopMargin(view: ImageView, scaleType: ImageView.ScaleType) {
        view.scaleType = scaleType
    }
}
