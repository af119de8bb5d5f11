/*
 * Wraps the given message in a MessageDetailEvent and sends it through eventChannel, suspending
 * the caller until send returns.
 */
package inbox.actions

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel
import com.ixtatia.mbreachmekit.presentation.inbox.business.event.InboxActivitySingleEvent

internal suspend fun ZalriDexViewModel.sendMessageDetailEvent(message: Message) {
    eventChannel.send(InboxActivitySingleEvent.MessageDetailEvent(message))
}
