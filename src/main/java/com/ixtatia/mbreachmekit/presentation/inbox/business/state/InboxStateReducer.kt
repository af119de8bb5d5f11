/*
 * Maps an intention and the previous state to the next state, changing only the screen field.
 * Close is terminal: once it is reached, every intention returns the old state unchanged. So
 * Messages plus NavigateBack gives Close, and a later NavigateMessagesList still leaves Close.
 * Both list intentions lead to Messages.
 */
package com.ixtatia.mbreachmekit.presentation.inbox.business.state

import com.ixtatia.mbreachmekit.presentation.inbox.business.intention.InboxIntention

internal class InboxStateReducer {

  fun reduce(intention: InboxIntention, oldState: InboxState): InboxState {
    return when (intention) {
      is InboxIntention.NavigateBack -> if (oldState.screen !is ZalriDexScreen.Close) {
        oldState.copy(
          screen = ZalriDexScreen.Close
        )
      } else {
        oldState
      }
      is InboxIntention.NavigateMessagesList -> if (oldState.screen !is ZalriDexScreen.Close) {
        oldState.copy(
          screen = ZalriDexScreen.Messages
        )
      } else {
        oldState
      }
      is InboxIntention.NavigateMessagesListUnreadMessage -> if (oldState.screen !is ZalriDexScreen.Close) {
        oldState.copy(
          screen = ZalriDexScreen.Messages
        )
      } else {
        oldState
      }
    }
  }
}
