/*
 * Data binding adapter that sets the checkbox icon type from XML. Because it is internal, it can
 * only be used within this module.
 */
package com.branovex.mbuidesignkit.interoperability.utils.bindings

import androidx.databinding.BindingAdapter

import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox
import com.branovex.mbuidesignkit.widgets.checkboxes.CheckboxIconType

@BindingAdapter("app:checkboxIconType")
internal fun MBCheckBox.checkboxIconType(checkboxIconType: CheckboxIconType){
    this.checkboxIconType = checkboxIconType
}
