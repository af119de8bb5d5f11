/*
 * Requests navigation to the mark-as-read overview by sending MessagesMarkAsReadOverview on the
 * view model's navigation channel, and suspends until the channel takes it.
 */
package app.messagedetail.actions

import com.ixtatia.mbreachmekit.presentation.messagedetail.business.MessageDetailsViewModel
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailNavigation

class MarkAsReadOverviewSender(private val viewModel: MessageDetailsViewModel) {
    suspend fun send() {
        with(viewModel) {
            navigationChannel.send(
                MessageDetailNavigation.MessagesMarkAsReadOverview
            )
        }
    }
}
