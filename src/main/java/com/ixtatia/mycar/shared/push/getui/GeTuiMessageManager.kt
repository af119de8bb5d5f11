package com.ixtatia.mycar.shared.push.getui

/**
 * The screens listening to the Chinese push service's transparent messages, and the client id that
 * the service gave this installation. The service's SDK is not part of this build: no id is ever
 * given (null) and no message arrives.
 */
object GeTuiMessageManager {

    private val listeners = mutableSetOf<GeTuiMessageListener>()

    fun addListener(listener: GeTuiMessageListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: GeTuiMessageListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun getClientId(): String? = null
}
