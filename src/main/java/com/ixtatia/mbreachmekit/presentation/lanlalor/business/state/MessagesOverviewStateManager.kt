package com.ixtatia.mbreachmekit.presentation.lanlalor.business.state

import com.ixtatia.mbreachmekit.presentation.lanlalor.business.intention.LanlaLorIntention
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 *  view state for the message overview screen in a [StateFlow]
 */
class MessagesOverviewStateManager {
    private val stateFlow: MutableStateFlow<MessagesOverviewState> = MutableStateFlow(MessagesOverviewState())
    private val reducer = LanlaLorStateReducer()

    fun getMessagesState(): StateFlow<MessagesOverviewState> = stateFlow.asStateFlow()

    /**
     * Changes the state according to the intentions.
     * All changes are handled by [LanlaLorStateReducer]
     * @param intention an [LanlaLorIntention] with a representation of the performed action will result in a change of the state
     * @return the new state, or null if the intention did not change it
     */
    fun performIntention(intention: LanlaLorIntention): MessagesOverviewState? {
        // The reducer gets the current value. Data class equality decides whether anything
        // changed, so an equal result emits nothing and returns null.
        val currentState = reducer.reduce(intention, stateFlow.value)
        if (currentState != stateFlow.value) {
            stateFlow.update {
                currentState
            }
            return stateFlow.value
        }
        return null
    }

    /**
     * Writes through this flow skip the reducer and the change check in performIntention.
     */
    internal fun getObservable(): MutableStateFlow<MessagesOverviewState> = stateFlow
}
