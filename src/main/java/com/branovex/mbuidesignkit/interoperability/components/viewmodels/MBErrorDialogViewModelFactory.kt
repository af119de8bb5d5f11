package com.branovex.mbuidesignkit.interoperability.components.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the [MBErrorDialogViewModel] of an error dialog with its title and message.
 */
class MBErrorDialogViewModelFactory(
    private val title: String,
    private val msg: CharSequence
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MBErrorDialogViewModel(title, msg) as T
}
