/*
 * Sends an ErrorEvent wrapping MessagesOverviewError.Empty on singleEventChannel. It changes no
 * state and takes no arguments.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.MessagesOverviewError

suspend fun LanlaLorViewModel.emptyInboxErrorSender() {
    singleEventChannel.send(
        LanlaLorSingleEvent.ErrorEvent(
            MessagesOverviewError.Empty
        )
    )
}
