/*
 * Shows three ViewDetailHeader variants for a Compose preview, stacked in a full-width column
 * aligned to the top and start. All three use the same three text arguments.
 */
package messagedetail.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.components.ViewDetailHeader

object ViewMessageDetailHeaderPreview {
    @Composable
    fun preview() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Leaves every optional flag at its default, giving a baseline header to compare the
            // other two against.
            ViewDetailHeader(
                "John Appleseed",
                "01-Jan-2020 at 14:35",
                "Title of the message"
            )
            // Only the first and second headers are separated by a 16 dp gap; the third follows
            // the second directly.
            Spacer(Modifier.height(16.dp))
            // Unread and favorited, with the title and attachment shown.
            ViewDetailHeader(
                "John Appleseed",
                "01-Jan-2020 at 14:35",
                "Title of the message",
                isUnread = true,
                isTitleVisible = true,
                isAttachmentVisible = true,
                isFavoriteChecked = true
            )
            // Shows the title and attachment like the second header, but read and not favorited,
            // so the two differ only in those two flags.
            ViewDetailHeader(
                "John Appleseed",
                "01-Jan-2020 at 14:35",
                "Title of the message",
                isUnread = false,
                isTitleVisible = true,
                isAttachmentVisible = true,
                isFavoriteChecked = false
            )
        }
    }
}
