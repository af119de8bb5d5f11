/*
 * Data binding adapters that make the stepper's counterValue two-way. The onCounterUpdated event
 * tells data binding to read the value back through getCounterValue().
 */
package com.branovex.mbuidesignkit.interoperability.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.branovex.mbuidesignkit.interoperability.widgets.stepper.MBStepper

@BindingAdapter("counterValue")
fun MBStepper.setCounterValue(counterValue: Int){
    this.counterValue = counterValue
}

@InverseBindingAdapter(attribute = "counterValue",
    event = "onCounterUpdated")
fun MBStepper.getCounterValue() : Int{
    return this.counterValue
}

@BindingAdapter("onCounterUpdated")
fun MBStepper.setCounterUpdatedListener(counterUpdatedListener: InverseBindingListener?){
    // A null listener leaves a callback that does nothing, so counter updates then reach only the
    // widget and not the bound value.
    this.setOnCounterUpdatedListener {
        counterUpdatedListener?.onChange()
    }
}
