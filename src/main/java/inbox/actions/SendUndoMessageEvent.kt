/*
 * Sends the parameterless UndoMessage event through eventChannel; unlike emitMessageToInboxFlow,
 * no message travels with it.
 */
package inbox.actions

import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel
import com.ixtatia.mbreachmekit.presentation.inbox.business.event.InboxActivitySingleEvent

internal suspend fun ZalriDexViewModel.sendUndoMessageEvent() {
    eventChannel.send(InboxActivitySingleEvent.UndoMessage)
}
