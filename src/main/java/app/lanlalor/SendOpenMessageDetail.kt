/*
 * Asks the screen to open one message's detail by wrapping an OpenMessageDetail target in a
 * NavigationEvent and sending it on the view model's single-event channel.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.MessagesOverviewNavigation

internal suspend fun LanlaLorViewModel.sendOpenMessageDetail(message: Message) =
    singleEventChannel.send(
        LanlaLorSingleEvent.NavigationEvent(MessagesOverviewNavigation.OpenMessageDetail(message))
    )
