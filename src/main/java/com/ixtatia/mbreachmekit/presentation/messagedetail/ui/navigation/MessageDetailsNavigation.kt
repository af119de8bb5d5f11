/*
 * Declares three close callbacks, plain or with a mark-as-read or recover variant, and one that
 * opens a LocalAttachment.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.ui.navigation

import com.ixtatia.mbreachmekit.domain.model.LocalAttachment

interface MessageDetailsNavigation {
    fun onCloseMarkAsRead()
    fun onCloseRecover()
    fun onClose()
    fun onOpenAttachment(attachment: LocalAttachment)
}
