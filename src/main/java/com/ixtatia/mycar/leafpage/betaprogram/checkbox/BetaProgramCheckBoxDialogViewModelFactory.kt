package com.ixtatia.mycar.leafpage.betaprogram.checkbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates a [BetaProgramCheckBoxDialogViewModel] instance
 * @param title The alert dialog title
 * @param msg Content text
 * @param checkboxText The text of the checkbox
 * @param spannableText The spannable text of the dialog
 */
class BetaProgramCheckBoxDialogViewModelFactory(private val title: String,
                                                private val msg: CharSequence,
                                                private val checkboxText: String,
                                                private val spannableText: CharSequence?) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and this always builds a BetaProgramCheckBoxDialogViewModel, so the
     * unchecked cast holds only when that class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return BetaProgramCheckBoxDialogViewModel(title,
                                                  msg,
                                                  checkboxText,
                                                  spannableText) as T
    }
}
