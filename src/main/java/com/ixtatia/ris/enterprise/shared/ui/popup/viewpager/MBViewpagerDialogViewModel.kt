package com.ixtatia.ris.enterprise.shared.ui.popup.viewpager

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

/**
 * ViewModel class for MBViewpagerDialog
 * @param title title for the viewpager dialog page
 * @param msg message for the viewpager dialog page
 * @param hasCloseButton flag that indicates if the viewpager dialog has the close button in the top row.
 */
class MBViewpagerDialogViewModel(title: String?, msg: CharSequence?, val hasCloseButton: Boolean, val hasDoNotShowAgain: Boolean) : MBGenericDialogViewModel(title, msg) {
    /**
     * Starts false; unlike hasDoNotShowAgain, this value can change after construction and be
     * observed.
     */
    val enableDoNotShowAgain = MutableLiveData(false)
}
