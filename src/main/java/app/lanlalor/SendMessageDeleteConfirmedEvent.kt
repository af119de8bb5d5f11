/*
 * Sends a MessageDeleteConfirmedEvent for the single message given at construction to the view
 * model's single-event channel; send may suspend until the channel accepts it.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

class SendMessageDeleteConfirmedEvent(
    private val viewModel: LanlaLorViewModel,
    private val message: Message
) {
    suspend fun send() {
        viewModel.singleEventChannel.send(LanlaLorSingleEvent.MessageDeleteConfirmedEvent(message))
    }
}
