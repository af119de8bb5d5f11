/*
 * Holds a checkbox dialog's texts next to the generic title and message, and keeps the checked
 * flag as LiveData, starting at false, for the binding and the button callbacks.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

class MBCheckBoxDialogViewModel(
    title: String?,
    val msg: CharSequence?,
    val checkboxText: String?,
    val spannableText: CharSequence?
) : MBGenericDialogViewModel(title, msg) {

    val checked = MutableLiveData(false)

    /**
     * Checkbox toggle
     *
     * @param isChecked - value
     */
    fun onCheckBoxClicked(isChecked: Boolean) {
        checked.postValue(isChecked)
    }
}
