package com.drasazo.android.utils.redux

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The state of a screen. */
interface State

/** Something that happened on a screen. */
interface Action

/** Gives the state after an action; it never changes the state it is given. */
fun interface Reducer<S : State, A : Action> {
    fun reduce(currentState: S, action: A): S
}

/** Holds a screen's state and moves it on by each dispatched action. */
class Store<S : State, A : Action>(initialState: S, private val reducer: Reducer<S, A>) {

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState.asStateFlow()

    fun dispatch(action: A) {
        mutableState.update { reducer.reduce(it, action) }
    }
}

/** The state a flow's router and its screens share; a screen sets it, the router reacts. */
class ViewStateController<T>(initialState: T) {

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<T> = mutableState.asStateFlow()

    fun setState(newState: T) {
        mutableState.value = newState
    }
}
