/*
 * Behaves the same as SendMessageDeleteConfirmedEvent: wraps the constructor's message in a
 * MessageDeleteConfirmedEvent and sends it to the view model's single-event channel.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

class SendMessageDeleteConfirmedWrapper(
    private val viewModel: LanlaLorViewModel,
    private val message: Message
) {
    suspend fun send() {
        viewModel.singleEventChannel.send(LanlaLorSingleEvent.MessageDeleteConfirmedEvent(message))
    }
}
