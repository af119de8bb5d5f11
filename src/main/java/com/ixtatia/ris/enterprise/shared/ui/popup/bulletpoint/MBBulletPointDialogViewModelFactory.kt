/*
 * Builds MBBulletPointDialogViewModel from the values given to its constructor.
 */
package com.ixtatia.ris.enterprise.shared.ui.popup.bulletpoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MBBulletPointDialogViewModelFactory(
    private val title: String?,
    private val msg: CharSequence?,
    private val bulletPointList: ArrayList<String>?,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always returns the bullet-point view model, so it only suits requests
     * for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MBBulletPointDialogViewModel(title, msg, bulletPointList) as T
    }
}
