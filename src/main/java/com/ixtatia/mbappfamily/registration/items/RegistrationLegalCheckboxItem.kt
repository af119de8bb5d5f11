package com.ixtatia.mbappfamily.registration.items

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.ixtatia.mbappfamily.R

/**
 * A consent of the registration: its [text] (with the documents' links) and a checkbox, whose changes go to
 * [onChecked] with the consent's [checkboxId].
 */
class RegistrationLegalCheckboxItem(
    val checkboxId: Int,
    val text: CharSequence,
    private val onChecked: (checkboxId: Int, checked: Boolean) -> Unit
) : BaseRegistrationLegalItem(), Observable by BaseObservable() {

    val checked = ObservableBoolean(false)

    override fun getLayoutRes(): Int = R.layout.item_registration_legal_checkbox

    fun onCheckedChanged(checked: Boolean) {
        if (checked == this.checked.get()) return
        this.checked.set(checked)
        onChecked(checkboxId, checked)
    }
}
