/*
 * Data binding adapters that forward layout attributes to button-group widgets. They cover an
 * option-selected listener that works on any MBAbstractButtonGroup subclass, plus the button or
 * option lists for segment button groups, sliding toggles and segmented controls. Each adapter
 * assigns the bound value directly, so a new list replaces the previous one.
 */
package com.branovex.mbuidesignkit.interoperability.utils.bindings

import androidx.databinding.BindingAdapter

import com.branovex.mbuidesignkit.interoperability.widgets.MBAbstractButtonGroup
import com.branovex.mbuidesignkit.interoperability.widgets.segmentedToggles.MBSegmentButtonGroup
import com.branovex.mbuidesignkit.interoperability.widgets.segmentedcontrol.MBSegmentedControl
import com.branovex.mbuidesignkit.interoperability.widgets.slidingToggles.MBSlidingToggle
import com.branovex.mbuidesignkit.widgets.segmentedToggles.SegmentButton
import com.branovex.mbuidesignkit.widgets.slidingToggles.ToggleButton

@BindingAdapter("onOptionSelected")
fun MBAbstractButtonGroup.setOnOptionSelectedListener(listener :MBAbstractButtonGroup.OptionSelectedListener){
    // If MBAbstractButtonGroup declares a member with this signature, Kotlin resolves this call to
    // that member rather than to this extension, because members take precedence over extensions.
    this.setOnOptionSelectedListener(listener)
}

@BindingAdapter("app:segmentButtons")
fun MBSegmentButtonGroup.segmentButtons(buttons: List<SegmentButton>) {
    segmentButtons = buttons
}

@BindingAdapter("app:toggleButtons")
fun MBSlidingToggle.toggleButtons(buttons: List<ToggleButton>) {
    toggleButtons = buttons
}

@BindingAdapter("app:options")
fun MBSegmentedControl.options(options: List<String>){
    this.options = options
}
