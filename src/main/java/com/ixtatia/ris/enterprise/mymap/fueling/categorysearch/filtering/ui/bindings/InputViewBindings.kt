/*
 * Data-binding adapters for three custom input views: a chip list with one selected position, a
 * switch list with selected positions and a single switch item with a boolean. Each bound value
 * has a setter adapter pushing it into the view, an AttrChanged adapter hooking the view's change
 * callback to InverseBindingListener.onChange, and an inverse adapter that data binding then calls
 * to read the new value back. The inverse adapters' attribute and event strings must match the
 * other adapters' names exactly for two-way binding to link up.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.ixtatia.ris.enterprise.shared.ui.custom.InputChipListView
import com.ixtatia.ris.enterprise.shared.ui.custom.InputSwitchItemView
import com.ixtatia.ris.enterprise.shared.ui.custom.InputSwitchListView

@BindingAdapter("chipListItems")
fun InputChipListView.bindChipListItems(items: List<String>) {
    setItems(items)
}

@BindingAdapter("chipListSelectedItemPosition")
fun InputChipListView.bindChipListSelectedItemPosition(position: Int) {
    setSelectedItem(position)
}

@BindingAdapter("chipListSetIsDeSelectable")
fun InputChipListView.bindChipListSetIsDeSelectable(value: Boolean) {
    setIsDeSelectable(value)
}

/**
 * requireAll = false lets a layout omit this attribute; on each selection change data binding
 * calls bindInverseChipListSelectedItemPosition and writes the result to the bound variable.
 */
@BindingAdapter(value = ["chipListSelectedItemPositionAttrChanged"], requireAll = false)
fun InputChipListView.bindChipListSelectedItemPositionAttrChanged(changed: InverseBindingListener) {
    setOnSelectionChanged { changed.onChange() }
}

@InverseBindingAdapter(
    attribute = "chipListSelectedItemPosition",
    event = "chipListSelectedItemPositionAttrChanged"
)
/**
 * Read after every selection notification.
 */
fun InputChipListView.bindInverseChipListSelectedItemPosition(): Int {
    return getSelectedItem()
}

@BindingAdapter("switchListItems")
fun InputSwitchListView.bindSwitchListItems(items: List<String>) {
    setItems(items)
}

@BindingAdapter("switchListSelectedItemPositions")
fun InputSwitchListView.bindSwitchListSelectedItemPositions(positions: List<Int>) {
    setSelectedItems(positions)
}

/**
 * Same wiring as the chip list, but the value read back is a list of positions.
 */
@BindingAdapter(value = ["switchListSelectedItemPositionsAttrChanged"], requireAll = false)
fun InputSwitchListView.bindSwitchListSelectedItemPositionsAttrChanged(changed: InverseBindingListener) {
    setOnSelectionChanged { changed.onChange() }
}

@InverseBindingAdapter(
        attribute = "switchListSelectedItemPositions",
        event = "switchListSelectedItemPositionsAttrChanged"
)
fun InputSwitchListView.bindInverseSwitchListSelectedItemPositions(): List<Int> {
    return getSelectedItemPositions()
}

@BindingAdapter("switchItemName")
fun InputSwitchItemView.bindSwitchItemName(name: String) {
    setItem(name)
}

@BindingAdapter("switchItemValue")
fun InputSwitchItemView.bindSwitchItemValue(value: Boolean) {
    setChecked(value)
}

@BindingAdapter(value = ["switchItemValueAttrChanged"], requireAll = false)
fun InputSwitchItemView.bindSwitchItemValueAttrChanged(changed: InverseBindingListener) {
    // The click argument is ignored; the new value is read through isChecked in the inverse
    // adapter.
    setOnSwitchClickListener { _ ->
        changed.onChange()
    }
}

@InverseBindingAdapter(attribute = "switchItemValue", event = "switchItemValueAttrChanged")
fun InputSwitchItemView.bindInverseSwitchItemValue(): Boolean {
    return isChecked()
}
