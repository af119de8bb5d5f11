/*
 * Turns each overview intention and the previous state into a new state built with copy. Most
 * edits to existing messages return the old state unchanged when no targeted message is in the
 * current list. Message lists are rebuilt through the private list helpers below. After each read,
 * delete, move or add, the read and unread counts are recomputed from the new list so they stay in
 * step with it. The shown list (messages) and the full list (allMessages) are separate: only new
 * remote messages replace allMessages, and every search filters from it.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.business.state

import com.ixtatia.mbreachmekit.core.utils.extensions.asMutableList
import com.ixtatia.mbreachmekit.core.utils.extensions.readCount
import com.ixtatia.mbreachmekit.core.utils.extensions.unreadCount
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.intention.LanlaLorIntention

internal class LanlaLorStateReducer {

    fun reduce(intention: LanlaLorIntention, oldState: MessagesOverviewState): MessagesOverviewState {
        // A new remote inbox replaces both lists and takes its counts from the inbox. A search
        // always filters allMessages, so it starts from the full inbox rather than from earlier
        // results, and an empty query keeps every message.
        return when (intention) {
            is LanlaLorIntention.Refresh -> {
                // UNLOADED or ERROR starts a first load and LOADED starts a refresh; any other
                // status, such as one already loading, ignores the request.
                if (oldState.canLoad())
                    oldState.copy(status = LanlaLorStatus.LOADING)
                else if(oldState.canRefresh())
                    oldState.copy(status = LanlaLorStatus.REFRESHING)
                else oldState
            }

            is LanlaLorIntention.LoadFailed -> oldState.copy(status = LanlaLorStatus.ERROR)

            is LanlaLorIntention.NewRemoteMessages -> oldState.copy(
                messages = intention.inbox.messages,
                allMessages = intention.inbox.messages,
                status = LanlaLorStatus.LOADED,
                unreadCount = intention.inbox.unreadMessages().size,
                readCount = intention.inbox.readMessages().size
            )

            is LanlaLorIntention.SearchMessages -> oldState.copy(
                messages = oldState.allMessages.filter(intention.search),

            )

            is LanlaLorIntention.ReadOrUnreadMessages -> {
                // The guard passes if any one listed key is in the list, but the update below
                // matches by full equality, so only listed messages equal to the stored copies
                // change.
                if (oldState.hasMessages(intention.messages)) {
                    val messages =
                        oldState.messages.updateReadOrUnreadMessages(intention.messages, intention.read)
                    oldState.copy(
                        messages = messages,
                        unreadCount = messages.unreadCount(),
                        readCount = messages.readCount()
                    )
                } else oldState
            }

            is LanlaLorIntention.ReadMessage -> {
                // ReadMessage and UnreadMessage are single-message forms of ReadOrUnreadMessages,
                // with read fixed to true or false.
                if (oldState.hasMessage(intention.message)) {
                    val messages = oldState.messages.updateReadOrUnreadMessages(listOf(intention.message), true)
                    oldState.copy(
                        messages = messages,
                        unreadCount = messages.unreadCount(),
                        readCount = messages.readCount()
                    )
                } else oldState
            }

            is LanlaLorIntention.UnreadMessage -> {
                if (oldState.hasMessage(intention.message)) {
                    val messages = oldState.messages.updateReadOrUnreadMessages(listOf(intention.message), false)
                    oldState.copy(
                        messages = messages,
                        unreadCount = messages.unreadCount(),
                        readCount = messages.readCount()
                    )
                } else oldState
            }

            is LanlaLorIntention.DeleteMessage -> {
                if (oldState.hasMessage(intention.message)) {
                    // Every message sharing the key is removed, and status becomes LOADED whatever
                    // it was before.
                    val messages = oldState.messages.withoutMessage(intention.message)
                    oldState.copy(
                        messages = messages,
                        status = LanlaLorStatus.LOADED,
                        unreadCount = messages.unreadCount(),
                        readCount = messages.readCount()
                    )
                } else oldState
            }

            is LanlaLorIntention.DeleteMessages, is LanlaLorIntention.MoveMessages -> {
                // Delete and move both just drop the messages from this list. The else arm cannot
                // be reached and only makes the when exhaustive.
                val messages = when (intention) {
                    is LanlaLorIntention.DeleteMessages -> intention.messages
                    is LanlaLorIntention.MoveMessages -> intention.messages
                    else -> listOf()
                }
                if (oldState.hasMessages(messages)) {
                    // removeAll compares whole messages, so a listed message that differs from the
                    // stored one in any field is kept.
                    val newMessages = oldState.messages.removeMessages(messages)
                    oldState.copy(
                        messages = newMessages,
                        status = LanlaLorStatus.LOADED,
                        unreadCount = newMessages.unreadCount(),
                        readCount = newMessages.readCount()
                    )
                } else oldState
            }

            is LanlaLorIntention.AddMessage -> {
                // There is no presence guard. If the key is already present the list stays as is,
                // yet status is still set to LOADED and the counts are recomputed.
                val newMessages = oldState.messages.addMessage(intention.message)
                oldState.copy(
                    messages = newMessages,
                    status = LanlaLorStatus.LOADED,
                    unreadCount = newMessages.unreadCount(),
                    readCount = newMessages.readCount()
                )
            }

            is LanlaLorIntention.AddMessages -> {
                // Unlike AddMessage, this does not filter out messages whose key is already
                // present.
                val newMessages = oldState.messages.addMessages(intention.messages)
                oldState.copy(
                    messages = newMessages,
                    status = LanlaLorStatus.LOADED,
                    unreadCount = newMessages.unreadCount(),
                    readCount = newMessages.readCount()
                )
            }

            is LanlaLorIntention.InternetStatusChanged -> oldState.copy(
                connectivity = intention.status
            )

            is LanlaLorIntention.EditModeStatus -> {
                if (oldState.hasMessages(intention.message)) {
                    // Example with messages a, b, c, message [a] and selectMessages true: ALL
                    // selects a and deselects b and c, while UNKNOWN selects all three. Any other
                    // action keeps the list but still stores the new edit status.
                    val messages = when (intention.status.action) {
                        MessagesOverviewSelectedStatus.ALL -> oldState.messages.updateSelectedMessages(
                            intention.message, intention.status.selectMessages, intention.status.editMode
                        )

                        MessagesOverviewSelectedStatus.UNKNOWN -> oldState.messages.updateSelectedMessages(
                            oldState.messages, intention.status.selectMessages, intention.status.editMode
                        )

                        else -> oldState.messages
                    }
                    // selectedMessages is recounted from the flags, and the whole status object is
                    // stored as isInEditMode.
                    oldState.copy(
                        messages = messages,
                        selectedMessages = messages.selectedCount(),
                        isInEditMode = intention.status
                    )
                } else oldState
            }

            is LanlaLorIntention.SelectedMessages -> {
                // Toggles one message by key. The read counts are left alone because only the
                // selected flag changes.
                if (oldState.hasMessage(intention.message)) {
                    val newMessages = oldState.messages.updateSelectedMessage(intention.message, intention.isSelected)
                    oldState.copy(
                        messages = newMessages,
                        selectedMessages = newMessages.selectedCount(),
                    )
                } else oldState
            }
        }
    }
}

/**
 * Matches by key, so every entry with the message's key is removed.
 */
private fun List<Message>.withoutMessage(message: Message): List<Message> =
    asMutableList().apply { removeAll { it.key == message.key } }

/**
 * Adds the message unless one with the same key is already present; the result is sorted newest first.
 */
private fun List<Message>.addMessage(message: Message): List<Message> {
    val exists = find { it.key == message.key } != null
    // When the key already exists, the original list is returned without being re-sorted.
    return asMutableList().takeUnless { exists }?.apply {
        add(message)
        sortByDescending { it.time }
    } ?: this
}

private fun List<Message>.addMessages(newMessages: List<Message>): List<Message> =
    asMutableList().apply {
        // Incoming messages get editMode reset to false whatever their own flag, while existing
        // ones keep theirs. The whole list is then sorted newest first.
        addAll(newMessages.map { it.copy(editMode = false) })
        sortByDescending { it.time }
    }

/**
 * ERROR counts as loadable, so a Refresh after a failure retries as a full load.
 */
private fun MessagesOverviewState.canLoad(): Boolean =
    status == LanlaLorStatus.UNLOADED || status == LanlaLorStatus.ERROR

private fun MessagesOverviewState.canRefresh(): Boolean =
    status == LanlaLorStatus.LOADED

/**
 * Keeps the messages whose title, sender or content contains the query, ignoring case.
 */
private fun List<Message>.filter(query: String): List<Message> =
    filter {
        // The enclosing filter call resolves to the standard-library predicate overload, not to
        // this function, because its argument is a lambda.
        it.title.contains(query, ignoreCase = true) ||
            it.sender.contains(query, ignoreCase = true) ||
            it.content.contains(query, ignoreCase = true)
    }

private fun MessagesOverviewState.hasMessage(message: Message): Boolean =
    messages.find { it.key == message.key } != null

/**
 * True when at least one of newMessages has a key in the current list, and false for an empty
 * list. The keys are remapped for each candidate, so the cost grows with both list sizes.
 */
private fun MessagesOverviewState.hasMessages(newMessages: List<Message>): Boolean =
    newMessages.find { message -> messages.map { it.key }.contains(message.key) } != null

private fun List<Message>.removeMessages(toRemove: List<Message>): List<Message> =
    asMutableList().apply { removeAll(toRemove) }

private fun List<Message>.selectedCount(): Int = count { it.selected }

/**
 * Matches with contains, which means full equality rather than by key.
 */
private fun List<Message>.updateReadOrUnreadMessages(changed: List<Message>, read: Boolean): List<Message> =
    map { if (changed.contains(it)) it.copy(read = read) else it }

/**
 * Matches by key, unlike updateReadOrUnreadMessages.
 */
private fun List<Message>.updateSelectedMessage(message: Message, selected: Boolean): List<Message> =
    map { if (it.key == message.key) it.copy(selected = selected) else it }

/**
 * Messages in [changed] get [selected], all others the opposite; every message gets [editMode].
 */
private fun List<Message>.updateSelectedMessages(
    changed: List<Message>,
    selected: Boolean,
    editMode: Boolean
): List<Message> =
    map {
        if (changed.contains(it)) {
            it.copy(selected = selected, editMode = editMode)
        } else {
            it.copy(selected = !selected, editMode = editMode)
        }
    }
