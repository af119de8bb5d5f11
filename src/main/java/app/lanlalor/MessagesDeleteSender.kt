/*
 * Wraps the given list unchanged in one MessagesDeleteEvent and sends it on singleEventChannel. An
 * empty list is sent without any check.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

suspend fun LanlaLorViewModel.messagesDeleteSender(messages: List<Message>) {
    singleEventChannel.send(
        LanlaLorSingleEvent.MessagesDeleteEvent(
            messages
        )
    )
}
