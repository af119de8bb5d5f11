/*
 * Asks the message detail screen for a delete confirmation by sending ConfirmDelete on the view
 * model's dialog channel, suspending until it is accepted.
 */
package app.messagedetail.actions

import com.ixtatia.mbreachmekit.presentation.messagedetail.business.MessageDetailsViewModel
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailDialog

class ConfirmDeleteSender(private val viewModel: MessageDetailsViewModel) {
    suspend fun send() {
        with(viewModel) {
            dialogChannel.send(MessageDetailDialog.ConfirmDelete)
        }
    }
}
