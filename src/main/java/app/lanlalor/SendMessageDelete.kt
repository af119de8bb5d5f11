/*
 * Asks for one message to be deleted by posting a MessageDeleteEvent for it on the view model's
 * single-event channel.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

internal suspend fun LanlaLorViewModel.sendMessageDeleteEvent(message: Message) {
    singleEventChannel.send(LanlaLorSingleEvent.MessageDeleteEvent(message))
}
