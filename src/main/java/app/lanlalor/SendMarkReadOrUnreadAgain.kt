/*
 * Sends the same MarkMessageReadOrUnreadEvent as sendMessageReadUnreadEvent, with the list
 * unchanged, unlike the delete sender, which applies selectedMessages() first.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

internal suspend fun LanlaLorViewModel.sendSelectedMessagesReadUnreadEvent(messages: List<Message>) =
    singleEventChannel.send(LanlaLorSingleEvent.MarkMessageReadOrUnreadEvent(messages))
