/*
 * Holds the inbox state and applies intentions one at a time. performAction passes each intention,
 * with the current state, through InboxStateReducer. It then publishes the result on a StateFlow
 * that observers collect.
 */
package com.ixtatia.mbreachmekit.presentation.inbox.business.state

import androidx.annotation.VisibleForTesting
import com.ixtatia.mbreachmekit.presentation.inbox.business.intention.InboxIntention
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Manager for inbox state
 */
internal class InboxStateManager {

  private val stateFlow = MutableStateFlow(InboxState())
  private val reducer = InboxStateReducer()

  private var currentState = InboxState()

  val inboxState: StateFlow<InboxState>
    get() = stateFlow.asStateFlow()

  init {
    stateObservable.value = currentState
  }

  fun performAction(intention: InboxIntention) {
    // The reducer reads currentState, not the flow value, so writes made through stateObservable
    // do not feed later reductions.
    currentState = reducer.reduce(intention, currentState)
    stateFlow.value = currentState
  }

  @VisibleForTesting
  internal val stateObservable: MutableStateFlow<InboxState>
    get() = stateFlow
}
