/*
 * Serves as an attachment click callback: invoking it with an Attachment forwards that attachment
 * to the activity's click handler.
 */
package messagedetail

import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.MessageDetailsActivity

/**
 * Implementation to handle clicks on attachments.
 */
internal class AttachmentClickHandler(private val activity: MessageDetailsActivity) : (Attachment) -> Unit {

    override fun invoke(attachment: Attachment) {
        activity.onAttachmentClicked(attachment)
    }

}
