/*
 * Adapts an MBSlider progress callback to OnProgressChangedListener, passing the progress on as a
 * Float.
 */
package com.ixtatia.mbappfamily.utils.bindings

import androidx.databinding.BindingAdapter
import com.branovex.mbuidesignkit.interoperability.widgets.slider.MBSlider

@BindingAdapter("onProgressChangedFromUser")
fun MBSlider.setOnProgressChangedListener(listener: OnProgressChangedListener?) {
    // A null listener still installs a callback, which then does nothing.
    setOnProgressChangeListener {
        listener?.onProgressChanged(it.toFloat())
    }
}
