/*
 * Sends the parameterless LegalEvent through eventChannel; being internal, it is callable only
 * within this module.
 */
package inbox.actions

import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel
import com.ixtatia.mbreachmekit.presentation.inbox.business.event.InboxActivitySingleEvent

internal suspend fun ZalriDexViewModel.sendLegalEvent() {
    eventChannel.send(InboxActivitySingleEvent.LegalEvent)
}
