/*
 * A data-bound list row for a contact channel that keeps the checkbox state and the contact text.
 * onCheckedChanged and onTextChanged first store the new state and then forward it to whichever
 * callback was applied through applyCheckboxCallback or applyCallback; with no callback applied,
 * only the state changes.
 */
package com.ixtatia.mbappfamily.profile.items

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.profile.fields.ProfileValueCallback

/**
 * A contact channel's row: its checkbox (whether the channel may be used) and, while checked, the contact value
 * (address, number) to edit. Changes go to the applied callbacks.
 */
class ProfileFieldCheckBoxSettableItem(
    val title: String,
    val hint: String,
    var textValue: String,
    checked: Boolean?
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    /**
     * A null checked starts the row unchecked.
     */
    val checked = ObservableBoolean(checked == true)
    val isEnabled = ObservableBoolean(true)

    private var valueCallback: ProfileValueCallback? = null
    private var checkboxCallback: CheckboxValueCallback? = null

    override fun getLayoutRes(): Int = R.layout.item_profile_field_check_box_settable

    override fun getModelId(): Int = BR.model

    fun applyCallback(callback: ProfileValueCallback) {
        valueCallback = callback
    }

    fun applyCheckboxCallback(callback: CheckboxValueCallback) {
        checkboxCallback = callback
    }

    /**
     * Unlike the switch row, there is no check for an unchanged value, so the checkbox callback
     * hears every call, even a repeated state.
     */
    fun onCheckedChanged(checked: Boolean) {
        this.checked.set(checked)
        checkboxCallback?.onCheckedChanged(checked)
    }

    fun onTextChanged(value: String?) {
        // A null value is stored as empty text, while the callback receives the null unchanged.
        textValue = value.orEmpty()
        valueCallback?.onValueChanged(value)
    }
}
