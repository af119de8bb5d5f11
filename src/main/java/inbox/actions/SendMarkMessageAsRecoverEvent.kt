/*
 * Sends the MarkMessageAsRecover event, which names no message, through the view model's
 * eventChannel.
 */
package inbox.actions

import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel
import com.ixtatia.mbreachmekit.presentation.inbox.business.event.InboxActivitySingleEvent

internal suspend fun ZalriDexViewModel.sendMarkMessageAsRecoverEvent() {
    eventChannel.send(InboxActivitySingleEvent.MarkMessageAsRecover)
}
