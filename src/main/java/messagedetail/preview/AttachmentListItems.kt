/*
 * Renders one attachment row of a lazy list. It looks up the attachment by index, formats the byte
 * size as a short readable string, and shows both in an AttachmentItemComponent whose click
 * reports that attachment.
 */
package messagedetail.preview

import android.text.format.Formatter
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.components.AttachmentItemComponent

class AttachmentListItems(
    private val attachments: List<Attachment>,
    private val onAttachmentClick: (Attachment) -> Unit
) {
    @Composable
    fun renderItem(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within attachments, or this lookup throws IndexOutOfBoundsException.
        val attachment: Attachment = attachments[index]
        val title = attachment.title

        // Needs the composition's LocalContext, so it can only run inside a composable; the short
        // form turns the raw byte count into a compact unit string.
        val subtitle =
            Formatter.formatShortFileSize(LocalContext.current, attachment.size)

        AttachmentItemComponent(
            title = title,
            subtitle = subtitle,
            onClick = {
                onAttachmentClick(attachment)
            }
        )
    }
}
