/*
 * Adapts OkHttp WebSocket callbacks to the SDK. Opens and failures are forwarded to the single
 * registered connection listener. Binary messages go to the ProtoMessageReceiver, stamped with the
 * receive time.
 */
package com.ixtatia.mbmobilesdk.network.socket.connection

import com.ixtatia.mbmobilesdk.network.socket.message.DataSocketMessage
import com.ixtatia.mbmobilesdk.network.socket.message.ObserverManager
import com.ixtatia.mbmobilesdk.network.socket.message.ProtoMessageReceiver
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class OkHttpWebSocketListener(
    private val observerManager: ObserverManager,
    private val protoMessageReceiver: ProtoMessageReceiver
) : WebSocketListener() {

    private var connectionListener: OkHttpWebSocketConnectionListener? = null

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // A failed handshake whose response code is 401 maps to UNAUTHORIZED. A null response, or
        // a code such as 500, maps to NETWORK_FAILURE.
        val error = when {
            response?.code == 401 -> ConnectionError.UNAUTHORIZED
            response?.code == 403 -> ConnectionError.FORBIDDEN
            else -> ConnectionError.NETWORK_FAILURE
        }
        // A throwable without a message still yields a non-null cause string.
        connectionListener?.onError(error, t.message ?: "Unknown socket error")
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        connectionListener?.onOpened(observerManager)
    }

    /**
     * Only binary frames are handled; text frames fall to WebSocketListener's empty default.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        protoMessageReceiver.handleReceivedMessage(
            DataSocketMessage.ByteSocketMessage(System.currentTimeMillis(), bytes.toByteArray())
        )
    }

    /**
     * Replaces any earlier listener; open and failure events before registration are dropped by
     * the safe calls.
     */
    fun registerOkHttpWebSocketConnectionListener(listener: OkHttpWebSocketConnectionListener) {
        this.connectionListener = listener
    }
}
