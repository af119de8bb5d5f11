/*
 * Builds an MBClickableInfoDialogViewModel from the stored title, message and button whenever
 * ViewModelProvider calls create, returning it as T whatever class is requested.
 */
package com.ixtatia.ris.enterprise.shared.ui.popup.clickableInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MBClickableInfoDialogViewModelFactory(private val title: String?, private val msg: CharSequence?, private val clickableInfoButton: ClickableInfoButton) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MBClickableInfoDialogViewModel(title, msg, clickableInfoButton) as T
    }
}
