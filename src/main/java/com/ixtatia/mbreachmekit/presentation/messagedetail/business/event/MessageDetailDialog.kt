/*
 * Closed set of message detail dialogs, holding one delete confirmation.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.business.event

sealed class MessageDetailDialog {
    data object ConfirmDelete : MessageDetailDialog()
}
