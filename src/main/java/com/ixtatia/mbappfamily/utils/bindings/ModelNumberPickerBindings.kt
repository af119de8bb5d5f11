/*
 * Binding adapters that hand a LiveData's current value to a ModelNumberPicker; each reads the
 * value once per binding call.
 */
package com.ixtatia.mbappfamily.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.ixtatia.mbappfamily.views.ModelNumberPicker

@BindingAdapter("items")
fun setItems(picker: ModelNumberPicker, items: LiveData<out List<ModelNumberPicker.Pickable>>?) {
    // A null LiveData or a null value gives an empty list.
    picker.setItems(items?.value.orEmpty())
}

@BindingAdapter("initialSelection")
fun setInitialSelection(picker: ModelNumberPicker, selection: LiveData<String>?) {
    // Nothing is selected when the LiveData or its value is null.
    selection?.value?.let { picker.select(it) }
}
