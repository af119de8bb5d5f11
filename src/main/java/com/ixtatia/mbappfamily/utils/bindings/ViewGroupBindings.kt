/*
 * Exposes onThrottledClick to layouts by handing the bound lambda to the design kit's
 * setThrottledOnClickListener.
 */
package com.ixtatia.mbappfamily.utils.bindings

import android.view.View
import androidx.databinding.BindingAdapter
import com.branovex.mbuidesignkit.interoperability.utils.extensions.setThrottledOnClickListener

@BindingAdapter("onThrottledClick")
fun View.onThrottledClick(onClick: () -> Unit) = setThrottledOnClickListener { onClick.invoke() }
