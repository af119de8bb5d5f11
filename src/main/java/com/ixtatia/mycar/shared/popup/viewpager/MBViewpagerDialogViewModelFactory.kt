/*
 * Ignores the requested class and always builds an MBViewpagerDialogViewModel from its stored
 * title, message and close-button flag, cast unchecked to T.
 */
package com.ixtatia.mycar.shared.popup.viewpager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MBViewpagerDialogViewModelFactory(private val title: String?, private val msg: CharSequence?, val hasCloseButton: Boolean) : ViewModelProvider.NewInstanceFactory() {

	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return MBViewpagerDialogViewModel(title,msg,hasCloseButton) as T
	}

}
