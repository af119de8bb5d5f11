/*
 * Sealed set of inbox navigation requests that InboxStateReducer turns into the next InboxState
 * screen.
 */
package com.ixtatia.mbreachmekit.presentation.inbox.business.intention

/**
 * Sealed class for inbox
 */
internal sealed class InboxIntention {
    data object NavigateMessagesList : InboxIntention()
    data object NavigateMessagesListUnreadMessage : InboxIntention()
    data object NavigateBack : InboxIntention()
}
