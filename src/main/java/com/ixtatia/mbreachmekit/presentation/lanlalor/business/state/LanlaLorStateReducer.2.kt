/*
 * Turns each intention and the current state into a new immutable state through data-class copies,
 * changing only the fields that intention names. Adding a message updates both the visible list
 * and the full list, skipping keys already present and sorting newest first, while deleting drops
 * every entry with that key from both lists. Failed adds and deletes only set the ERROR status.
 * The private list and state helpers below work on keys, timestamps and flags and never change the
 * list they are called on.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.business.state

import com.ixtatia.mbreachmekit.core.utils.extensions.asMutableList
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.intention.LanlaLorIntention

/**
 * Class that uses an [LanlaLorIntention] to simply do a procedural operation on to the message object itself.
 */
internal class LanlaLorStateReducer {

    /**
     * A pure function; for intentions it does not handle it returns the same instance, so the
     * manager's equality check sees no change and returns null.
     */
    fun reduce(intent: LanlaLorIntention, currentState: MessagesOverviewState): MessagesOverviewState =
        when (intent) {
            is LanlaLorIntention.SetAllMessages -> {
                // Only the full list is replaced; the visible list stays as it was until
                // SetListMessages arrives.
                currentState.copy(allMessages = intent.messages)
            }
            is LanlaLorIntention.SetListMessages -> currentState.copy(messages = intent.messages)
            is LanlaLorIntention.AddMessageLocalSuccess ->
                currentState.copy(
                    messages = currentState.messages.addMessage(intent.message),
                    allMessages = currentState.allMessages.addMessage(intent.message),
                    status = LanlaLorStatus.ADD_MESSAGE
                )
            is LanlaLorIntention.AddMessageLocalError -> {
                // Both lists stay untouched, so a failed add leaves the screen's messages as they
                // were.
                currentState.copy(status = LanlaLorStatus.ERROR)
            }
            is LanlaLorIntention.DeleteMessageSuccess -> {
                // Deletion matches by key and leaves the status as it was.
                currentState.copy(
                    messages = currentState.messages.withoutMessage(intent.message),
                    allMessages = currentState.allMessages.withoutMessage(intent.message)
                )
            }
            is LanlaLorIntention.DeleteMessageError -> {
                currentState.copy(status = LanlaLorStatus.ERROR)
            }
            is LanlaLorIntention.SetMessageStatus -> {
                currentState.copy(
                    status = intent.status
                )
            }
            is LanlaLorIntention.ShowEditMessage -> {
                // The intent's flags are renamed here: showSelection becomes editMode,
                // showSelectionDialog becomes selectMessages and selectedStatus becomes action.
                currentState.copy(
                    isInEditMode = MessagesOverviewSelected(
                        editMode = intent.showSelection,
                        selectMessages = intent.showSelectionDialog,
                        action = intent.selectedStatus
                    )
                )
            }
            is LanlaLorIntention.NumberOfReadMessages -> {
                // The counts come already computed in the intent; nothing here counts the lists.
                currentState.copy(readCount = intent.messages)
            }
            is LanlaLorIntention.NumberOfUnreadMessages -> {
                currentState.copy(unreadCount = intent.messages)
            }
            is LanlaLorIntention.NumberOfSelectedMessages -> {
                currentState.copy(selectedMessages = intent.messages)
            }
            is LanlaLorIntention.UpdateInternetStatus -> {
                currentState.copy(connectivity = intent.connectivity)
            }

            else -> {
                // Returning the same instance keeps the state equal, so nothing is emitted.
                currentState
            }
        }
}

/**
 * Every entry with a matching key is removed, including duplicates; on an empty list this yields
 * an empty copy.
 */
private fun List<Message>.withoutMessage(message: Message): List<Message> =
    asMutableList().apply { removeAll { it.key == message.key } }

/**
 * Adds the message unless one with the same key is already present; the result is sorted newest first.
 */
private fun List<Message>.addMessage(message: Message): List<Message> {
    val exists = find { it.key == message.key } != null
    // takeUnless gives null when the key exists, so the elvis returns the original list unsorted;
    // for keys a(time 5) and b(time 3), adding c(time 4) gives a, c, b.
    return asMutableList().takeUnless { exists }?.apply {
        add(message)
        sortByDescending { it.time }
    } ?: this
}

private fun List<Message>.addMessages(newMessages: List<Message>): List<Message> =
    asMutableList().apply {
        // Incoming messages leave edit mode, and keys already present are not checked, so
        // duplicates can appear.
        addAll(newMessages.map { it.copy(editMode = false) })
        sortByDescending { it.time }
    }

/**
 * Loading is allowed only from the UNLOADED or ERROR status.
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
        // An empty query matches every message, because contains("") is always true.
        it.title.contains(query, ignoreCase = true) ||
            it.sender.contains(query, ignoreCase = true) ||
            it.content.contains(query, ignoreCase = true)
    }

private fun MessagesOverviewState.hasMessage(message: Message): Boolean =
    messages.find { it.key == message.key } != null

/**
 * True as soon as any new message's key is already shown; the key list is rebuilt for each new
 * message.
 */
private fun MessagesOverviewState.hasMessages(newMessages: List<Message>): Boolean =
    newMessages.find { message -> messages.map { it.key }.contains(message.key) } != null

/**
 * removeAll compares whole messages with equals, so a copy whose fields differ stays in the list.
 */
private fun List<Message>.removeMessages(toRemove: List<Message>): List<Message> =
    asMutableList().apply { removeAll(toRemove) }

private fun List<Message>.selectedCount(): Int = count { it.selected }

/**
 * Matching uses full equality, not the key.
 */
private fun List<Message>.updateReadOrUnreadMessages(changed: List<Message>, read: Boolean): List<Message> =
    map { if (changed.contains(it)) it.copy(read = read) else it }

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
        // Also uses full equality, so a message that changed since the caller read it counts as
        // not in changed.
        if (changed.contains(it)) {
            it.copy(selected = selected, editMode = editMode)
        } else {
            it.copy(selected = !selected, editMode = editMode)
        }
    }
