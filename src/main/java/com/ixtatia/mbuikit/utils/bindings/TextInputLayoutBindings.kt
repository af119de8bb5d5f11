/*
 * Lets a layout bind a no-argument lambda to a TextInputLayout's end icon through
 * "onEndIconClick".
 */
package com.ixtatia.mbuikit.utils.bindings

import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("onEndIconClick")
fun bindOnEndIconClickListener(textInputLayout: TextInputLayout, action: () -> Unit) {
    textInputLayout.setEndIconOnClickListener { action() }
}
