/*
 * Keeps a list of status listeners and turns platform listening on when the first listener is
 * added and off when the list becomes empty, leaving start, stop and the connectivity check to
 * subclasses. Each newly added listener triggers a fresh connectivity check. The result is then
 * published to every registered listener, not just the new one.
 */
package com.ixtatia.mbreachmekit.data.connectivity

import com.ixtatia.mbreachmekit.data.connectivity.ZalriDexInternetMonitor.InternetStatusCallback

abstract class InternetMonitor {
    private var listening: Boolean = false
    var listeners: ArrayList<InternetStatusCallback> = ArrayList()
    var currentStatus: InternetStatus = InternetStatus.Unknown

    fun addListener(listener: InternetStatusCallback) {
        // A listener already present is ignored entirely: no check runs and nothing is published.
        if (!listeners.contains(listener)) {
            synchronized(this) { listeners.add(listener) }
            if (listening.not()) {
                listening = true
                startListening()
            }
            currentStatus =
                if (isConnectedToInternet()) {
                    InternetStatus.Connected
                } else {
                    InternetStatus.Disconnected
                }
            publishStatus(currentStatus)
        }
    }

    fun publishStatus(status: InternetStatus) {
        // Iterates over a copy taken under the lock, so a callback that adds or removes listeners
        // does not disturb the delivery loop.
        val snapshot = synchronized(this) { ArrayList(listeners) }
        snapshot.forEach { listener ->
            listener.onInternetStatusChanged(status)
        }
    }

    fun removeListener(listener: InternetStatusCallback) {
        synchronized(this) { listeners.remove(listener) }
        // Only the removal that empties the list stops listening; removing an unknown listener
        // from a non-empty list does nothing else.
        if (listening && listeners.isEmpty()) {
            listening = false
            stopListening()
        }
    }

    abstract fun startListening()

    abstract fun stopListening()

    abstract fun isConnectedToInternet(): Boolean
}
