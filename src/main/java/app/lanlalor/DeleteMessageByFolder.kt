/*
 * Removes one message from state, sends an event chosen by the current folder, then passes the
 * message to moveMessages in every case, never to deleteMessage.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.domain.model.FolderFilter
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.mapToFolderFilter
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.intention.LanlaLorIntention

suspend fun LanlaLorViewModel.deleteMessageByFolder(message: Message) {
    fetchMessagesFlowUseCase.cancel()
    state.performIntention(LanlaLorIntention.DeleteMessage(message))
    // The event sent depends on the folder the message is currently shown in
    when (folderState.value.mapToFolderFilter()) {
        // In the inbox, the message is reported as deleted, wrapped in a one-element list.
        FolderFilter.INBOX -> singleEventChannel.send(
            LanlaLorSingleEvent.MessagesDeleteEvent(listOf(message))
        )
        // In the trash, the same message is reported as moved instead.
        FolderFilter.TRASH -> singleEventChannel.send(
            LanlaLorSingleEvent.MessagesMoveEvent(listOf(message))
        )
    }
    // This runs after the event is sent, whichever branch was taken.
    moveMessages(listOf(message))
}
