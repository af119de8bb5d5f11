/*
 * Callback a screen implements so that it can react when the user taps an attachment.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.ui.adapter

import com.ixtatia.mbreachmekit.domain.model.Attachment

interface AttachmentListener {

    fun onAttachmentClicked(attachment: Attachment)

}
