/*
 * A dialog request whose text is given as string resource IDs. The cancel text is optional, and
 * both callbacks default to doing nothing.
 */
package com.ixtatia.ris.enterprise.shared.data

import androidx.annotation.StringRes

data class ShowDialogEventData(
    @StringRes val title: Int,
    @StringRes val content: Int,
    @StringRes var cancel: Int? = null,
    @StringRes val confirm: Int,
    var onClose: () -> Unit = {},
    var onConfirm: () -> Unit = {}
)
