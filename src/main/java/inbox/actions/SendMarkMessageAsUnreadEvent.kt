/*
 * Sends the MarkMessageAsUnread event, which holds no message reference, through the view model's
 * eventChannel.
 */
package inbox.actions

import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel
import com.ixtatia.mbreachmekit.presentation.inbox.business.event.InboxActivitySingleEvent

internal suspend fun ZalriDexViewModel.sendMarkMessageAsUnreadEvent() {
    eventChannel.send(InboxActivitySingleEvent.MarkMessageAsUnread)
}
