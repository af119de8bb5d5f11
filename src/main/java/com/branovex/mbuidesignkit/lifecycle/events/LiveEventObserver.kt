package com.branovex.mbuidesignkit.lifecycle.events

import androidx.lifecycle.Observer

/**
 * An observer of [LiveEvent]s that hands each event's content to [onEventUnhandledContent] once.
 * @param T the type of the wrapped value
 */
class LiveEventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<LiveEvent<T>> {
    override fun onChanged(value: LiveEvent<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
