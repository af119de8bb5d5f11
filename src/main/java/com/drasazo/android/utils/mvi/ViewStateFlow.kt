package com.drasazo.android.utils.mvi

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** A view state that can reduce an intent into its next value. */
interface ReducibleViewState<S, I> {
    fun reduce(intent: I): S
}

/** A state flow of a view state that moves on by the intents given to [reduceAndSet]. */
class ViewStateFlow<S : ReducibleViewState<S, I>, I>(initialState: S) : StateFlow<S> {

    private val mutableState = MutableStateFlow(initialState)

    override val value: S get() = mutableState.value
    override val replayCache: List<S> get() = mutableState.replayCache

    override suspend fun collect(collector: FlowCollector<S>): Nothing = mutableState.collect(collector)

    fun reduceAndSet(intent: I) {
        mutableState.update { it.reduce(intent) }
    }
}
