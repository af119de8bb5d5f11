/*
 * Builds a Compose preview of AttachmentListComponent from two fixed sample attachments: an unread
 * PDF of 1024 bytes and a read image of 2048 bytes. The click handler does nothing.
 */
package messagedetail.preview

import androidx.compose.runtime.Composable
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.components.AttachmentListComponent

object AttachmentListPreview {
    @Composable
    fun preview() {
        // The two samples differ in type, size and read flag, so both variants appear in one
        // preview.
        val attachments = listOf(
            Attachment(
                title = "Attachment 1",
                type = Attachment.Type.PDF,
                key = "key1",
                messageKey = "messageKey1",
                size = 1024,
                isRead = false
            ), Attachment(
                title = "Attachment 2",
                type = Attachment.Type.IMAGE,
                key = "key2",
                messageKey = "messageKey2",
                size = 2048,
                isRead = true
            )
        )
        // The function reference has type (Attachment) -> Unit.
        AttachmentListComponent(attachments, ::onPreviewAttachmentClick)
    }

    fun onPreviewAttachmentClick(attachment: Attachment) {
        // No-op in preview
    }
}
