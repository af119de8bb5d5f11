/*
 * Deletes one message in a fixed order: it cancels the message fetch use case, applies a
 * DeleteMessage intention to state, sends a MessageDeleteEvent, and only then calls deleteMessage.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.intention.LanlaLorIntention

suspend fun LanlaLorViewModel.deleteMessageAction(message: Message) {
    fetchMessagesFlowUseCase.cancel()
    state.performIntention(LanlaLorIntention.DeleteMessage(message))
    singleEventChannel.send(LanlaLorSingleEvent.MessageDeleteEvent(message))
    deleteMessage(message)
}
