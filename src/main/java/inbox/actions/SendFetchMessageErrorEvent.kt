/*
 * Sends one ErrorEvent tagged FETCH_MESSAGE through eventChannel, carrying no detail beyond that
 * error type.
 */
package inbox.actions

import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel
import com.ixtatia.mbreachmekit.presentation.inbox.business.event.InboxActivitySingleEvent

internal suspend fun ZalriDexViewModel.sendFetchMessageErrorEvent() {
    eventChannel.send(InboxActivitySingleEvent.ErrorEvent(InboxActivitySingleEvent.ErrorType.FETCH_MESSAGE))
}
