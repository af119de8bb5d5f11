package com.ixtatia.ris.enterprise.mymap.utils

import androidx.databinding.BindingAdapter

/**
 * [BindingAdapter] class to set the enabled state of an MBUIKit slider
 */
object MBSlider {

    /**
     * The widget type is fully qualified because this object has the same simple name. The adapter
     * only sets isEnabled.
     */
    @BindingAdapter("android:sliderEnable")
    @JvmStatic
    fun com.ixtatia.mbuikit.widgets.sliders.MBSlider.sliderEnable(isEnable: Boolean) {
        isEnabled = isEnable
    }
}
