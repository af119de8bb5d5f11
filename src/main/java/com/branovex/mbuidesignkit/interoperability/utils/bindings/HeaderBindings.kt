/*
 * Data binding adapter that passes a whole HeaderConfig to the header's configureHeader call in a
 * single step.
 */
package com.branovex.mbuidesignkit.interoperability.utils.bindings

import androidx.databinding.BindingAdapter

import com.branovex.mbuidesignkit.interoperability.widgets.header.HeaderConfig
import com.branovex.mbuidesignkit.interoperability.widgets.header.MBHeader

@BindingAdapter("headerConfig")
fun MBHeader.setHeaderConfig(headerConfig: HeaderConfig) {
    configureHeader(headerConfig)
}
