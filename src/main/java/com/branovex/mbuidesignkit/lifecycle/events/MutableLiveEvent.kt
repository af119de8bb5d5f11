package com.branovex.mbuidesignkit.lifecycle.events

import androidx.lifecycle.MutableLiveData

/**
 * A mutable live event that wraps a value
 * @param T the type of the wrapped value
 */
open class MutableLiveEvent<T> : MutableLiveData<LiveEvent<out T>>() {
    /**
     * Sends a new event with the given value
     * @param value the value to be sent
     */
    fun sendEvent(value: T) {
        // Callable from any thread; several posts before the main thread dispatches deliver only
        // the last event.
        postValue(LiveEvent(value))
    }
}
