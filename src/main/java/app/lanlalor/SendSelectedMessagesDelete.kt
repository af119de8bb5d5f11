/*
 * Sends a MessagesDeleteConfirmedEvent to the view model's single-event channel, carrying the list
 * returned by the selectedMessages() extension applied to the constructor's list.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.core.utils.extensions.selectedMessages
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

class SendSelectedMessagesDelete(
    private val viewModel: LanlaLorViewModel,
    private val selectedMessages: List<Message>
) {
    suspend fun send() {
        // The event gets the extension's result rather than the raw list, so its contents depend
        // on what that extension returns.
        viewModel.singleEventChannel.send(
            LanlaLorSingleEvent.MessagesDeleteConfirmedEvent(selectedMessages.selectedMessages())
        )
    }
}
