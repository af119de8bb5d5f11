/*
 * Keeps the screen state in a StateFlow and runs each intention through the reducer against the
 * current value, publishing a new state only when it differs from the old one. Callers observe the
 * read-only state flow or read the current message directly.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.business.state

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.intention.MessageDetailIntention
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MessageDetailStateManager {

    internal val stateObservable = MutableStateFlow(MessageDetailState())
    val state: StateFlow<MessageDetailState>
        get() = stateObservable.asStateFlow()

    private val reducer = MessageDetailStateReducer()

    fun message(): Message? = stateObservable.value.message

    fun performIntention(intention: MessageDetailIntention): MessageDetailState? {
        val newState = reducer.reduce(intention, stateObservable.value)
        // Data class equality decides this, so when the reducer returns oldState or an equal copy,
        // nothing is emitted and the caller gets null.
        if (newState != stateObservable.value) {
            stateObservable.update { newState }
            return stateObservable.value
        }
        return null
    }

}
