package com.branovex.mbuidesignkit.lifecycle.events

/**
 * A value sent once through a LiveData: the first reader takes it, later readers may only peek.
 * @param T the type of the wrapped value
 */
class LiveEvent<out T>(private val content: T) {

    /**
     * Whether the content was taken already.
     */
    var isHandled = false
        private set

    /**
     * Returns the content and marks it handled, or null when it was taken before.
     */
    fun getContentIfNotHandled(): T? {
        if (isHandled) return null
        isHandled = true
        return content
    }

    /**
     * Returns the content whether or not it was handled.
     */
    fun peekContent(): T = content
}
