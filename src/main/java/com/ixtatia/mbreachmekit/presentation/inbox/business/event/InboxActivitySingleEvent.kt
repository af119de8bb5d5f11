/*
 * Declares the inbox's one-shot events as a sealed hierarchy, so a `when` over them can be
 * exhaustive. Only the error and detail events carry data.
 */
package com.ixtatia.mbreachmekit.presentation.inbox.business.event

import com.ixtatia.mbreachmekit.domain.model.Message

/**
 * One-shot events of the inbox screen, each handled once by the activity.
 */
sealed class InboxActivitySingleEvent {
    enum class ErrorType {
        FETCH_MESSAGE
    }

    data object LegalEvent : InboxActivitySingleEvent()
    /**
     * This is not a data class, so two error events of the same type are not equal.
     */
    class ErrorEvent(val type: ErrorType) : InboxActivitySingleEvent()
    class MessageDetailEvent(val message: Message) : InboxActivitySingleEvent()
    data object UndoMessage : InboxActivitySingleEvent()
    data object MarkMessageAsUnread : InboxActivitySingleEvent()
    data object MarkMessageAsRecover : InboxActivitySingleEvent()
}
