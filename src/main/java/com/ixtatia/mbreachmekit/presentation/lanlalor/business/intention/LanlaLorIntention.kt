/*
 * Lists every event the messages overview reducer can receive: load outcomes, search, read and
 * unread marking, deletion, moves, additions, connectivity changes, and selection or edit mode
 * changes. Each subclass carries only the data the reducer needs to derive the next state. The two
 * events with no payload are singleton data objects.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.business.intention

import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.domain.model.Inbox
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.MessagesOverviewSelected

sealed class LanlaLorIntention {
    data object Refresh : LanlaLorIntention()
    data object LoadFailed : LanlaLorIntention()
    class NewRemoteMessages(val inbox: Inbox) : LanlaLorIntention()
    class SearchMessages(val search: String) : LanlaLorIntention()
    /**
     * read applies to every listed message, and the reducer acts only if at least one of them is
     * in the current list.
     */
    class ReadOrUnreadMessages(val messages: List<Message>, val read: Boolean) : LanlaLorIntention()
    class ReadMessage(val message: Message) : LanlaLorIntention()
    class UnreadMessage(val message: Message) : LanlaLorIntention()
    class DeleteMessage(val message: Message) : LanlaLorIntention()
    class DeleteMessages(val messages: List<Message>) : LanlaLorIntention()
    class MoveMessages(val messages: List<Message>) : LanlaLorIntention()
    class AddMessage(val message: Message) : LanlaLorIntention()
    class AddMessages(val messages: List<Message>) : LanlaLorIntention()
    class InternetStatusChanged(val status: InternetStatus) : LanlaLorIntention()
    /**
     * status supplies the action, the target selection flag and the edit mode; message holds the
     * messages that action applies to.
     */
    class EditModeStatus(val status: MessagesOverviewSelected, val message: List<Message>):LanlaLorIntention()
    class SelectedMessages(val isSelected: Boolean, val message: Message):LanlaLorIntention()
}
