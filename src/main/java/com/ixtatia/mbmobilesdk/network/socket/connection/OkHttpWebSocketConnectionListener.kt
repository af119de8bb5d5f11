/*
 * Receives the socket listener's open event, with its ObserverManager, or a classified error and
 * cause.
 */
package com.ixtatia.mbmobilesdk.network.socket.connection

import com.ixtatia.mbmobilesdk.network.socket.message.ObserverManager

interface OkHttpWebSocketConnectionListener {
    fun onOpened(observerManager: ObserverManager)
    fun onError(error: ConnectionError, cause: String)
}
