/*
 * Supplies the view pager dialog's view model with a title, a message and the close and
 * do-not-show-again flags. create ignores the requested class and always builds an
 * MBViewpagerDialogViewModel cast to T.
 */
package com.ixtatia.ris.enterprise.shared.ui.popup.viewpager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MBViewpagerDialogViewModelFactory(
    private val title: String?,
    private val msg: CharSequence?,
    private val hasCloseButton: Boolean,
    private val hadDoNotShowAgainButton: Boolean,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MBViewpagerDialogViewModel(title, msg, hasCloseButton, hadDoNotShowAgainButton) as T
    }
}
