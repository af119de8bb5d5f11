/*
 * Signals that a message action failed by sending MessageErrorEvent on the view model's action
 * result channel, and suspends until the channel accepts it.
 */
package app.messagedetail.actions

import com.ixtatia.mbreachmekit.presentation.messagedetail.business.MessageDetailsViewModel
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailActionResultEvent

class MessageErrorEventSender(private val viewModel: MessageDetailsViewModel){
    suspend fun send() {
        with(viewModel) {
            actionResultChannel.send(
                MessageDetailActionResultEvent.MessageErrorEvent
            )
        }
    }
}
