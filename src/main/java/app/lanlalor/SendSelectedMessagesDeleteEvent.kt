/*
 * Builds a MessagesDeleteEvent from selectedMessages() applied to the given list and sends it on
 * the view model's single-event channel, so callers may pass the full list.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.core.utils.extensions.selectedMessages
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

internal suspend fun LanlaLorViewModel.sendSelectedMessagesDeleteEvent(selectedList: List<Message>) =
    singleEventChannel.send(LanlaLorSingleEvent.MessagesDeleteEvent(selectedList.selectedMessages()))
