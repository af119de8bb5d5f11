/*
 * Emits a MarkMessageReadOrUnreadEvent for the given messages as a one-off event on the view
 * model's single-event channel, passing the list through unchanged.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

internal suspend fun LanlaLorViewModel.sendMessageReadUnreadEvent(messages: List<Message>) =
    singleEventChannel.send(LanlaLorSingleEvent.MarkMessageReadOrUnreadEvent(messages))
