/*
 * Sends exactly the same MessageDetailEvent as sendMessageDetailEvent, wrapping the given message
 * and passing it through eventChannel.
 */
package inbox.actions

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel
import com.ixtatia.mbreachmekit.presentation.inbox.business.event.InboxActivitySingleEvent

internal suspend fun ZalriDexViewModel.sendMessageDetailEventAgain(message: Message) {
    eventChannel.send(InboxActivitySingleEvent.MessageDetailEvent(message))
}
