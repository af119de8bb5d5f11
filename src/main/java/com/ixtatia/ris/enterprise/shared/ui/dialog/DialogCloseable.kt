package com.ixtatia.ris.enterprise.shared.ui.dialog

/**
 * A dialog that closes as its close button does; clearing the back stack closes the whole stack of
 * dialogs at once.
 */
interface DialogCloseable {
    fun onCloseButtonClicked(isClearingBackStack: Boolean = false)
}
