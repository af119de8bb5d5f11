/*
 * Builds the checkbox dialog's view model from a title, a message, the checkbox text and a
 * spannable text. create ignores modelClass and always returns an MBCheckBoxDialogViewModel cast
 * to T.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MBCheckBoxDialogViewModelFactory(
    private val title: String?,
    private val msg: CharSequence?,
    private val checkboxText: String?,
    private val spannableText: CharSequence?,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MBCheckBoxDialogViewModel(title, msg, checkboxText, spannableText) as T
    }
}
