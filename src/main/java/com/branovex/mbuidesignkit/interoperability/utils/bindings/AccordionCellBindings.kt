/*
 * Data binding adapters for the accordion cell, with a one-way model attribute and a two-way
 * isExpanded attribute. When the cell reports a state change through onStateChanged, data binding
 * reads the new expanded value back through isExpanded().
 */
package com.branovex.mbuidesignkit.interoperability.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.branovex.mbuidesignkit.components.cells.AccordionModel
import com.branovex.mbuidesignkit.interoperability.components.cells.MBAccordionCell

@BindingAdapter("app:accordionModel")
fun MBAccordionCell.accordionModel(model: AccordionModel) {
    configureAccordionCell(model)
}

@BindingAdapter("isExpanded")
fun MBAccordionCell.setExpanded(expanded: Boolean){
    this.isExpanded = expanded
}

@InverseBindingAdapter(
    attribute = "isExpanded",
    event = "onStateChanged"
)
fun MBAccordionCell.isExpanded() : Boolean{
    return this.isExpanded
}

@BindingAdapter("onStateChanged")
fun MBAccordionCell.setStateChangeListener(listener: InverseBindingListener?){
    // With a null listener the callback is still registered but does nothing, so state changes are
    // not pushed back to the bound value.
    this.setOnStateChangeListener {
        if (listener != null) {
            listener.onChange()
        }
    }
}
