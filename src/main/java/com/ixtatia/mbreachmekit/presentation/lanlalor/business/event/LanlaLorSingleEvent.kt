/*
 * Declares the closed set of events a message overview can emit, each carrying what its handler
 * needs: a list of messages for bulk move, delete and read-state actions, one message for single
 * deletes, two status flags, a navigation target, an error or an internet status.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.business.event

import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.domain.model.Message

sealed class LanlaLorSingleEvent {
    /**
     * Carries only two flags, attachment status and favorite status, and no messages.
     */
    class MessagesAttachmentEvent(val attachmentStatus: Boolean, val favoriteStatus: Boolean) : LanlaLorSingleEvent()
    /**
     * Move and delete each come as a request event and a separate Confirmed event, both carrying
     * the same kind of message list.
     */
    class MessagesMoveEvent(val messages: List<Message>) : LanlaLorSingleEvent()
    class MessagesDeleteEvent(val messages: List<Message>) : LanlaLorSingleEvent()
    class MessagesDeleteConfirmedEvent(val messages: List<Message>) : LanlaLorSingleEvent()
    class MessagesMoveConfirmedEvent(val messages: List<Message>) : LanlaLorSingleEvent()
    class NavigationEvent(val navigation: MessagesOverviewNavigation) : LanlaLorSingleEvent()
    class ErrorEvent(val error: MessagesOverviewError) : LanlaLorSingleEvent()
    class InternetStatusChanged(val status: InternetStatus) : LanlaLorSingleEvent()
    class MarkMessageReadOrUnreadEvent(val messages: List<Message>) : LanlaLorSingleEvent()
    class MessageDeleteEvent(val message: Message) : LanlaLorSingleEvent()
    class MessageDeleteConfirmedEvent(val message: Message) : LanlaLorSingleEvent()
}
