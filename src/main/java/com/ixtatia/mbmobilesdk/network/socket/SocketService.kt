/*
 * Singleton facade over one reconnecting web socket connection and the queue of outgoing messages.
 * init must run before any other call, because every other method reads the lateinit fields it
 * sets. It builds the OkHttp client, the ReconnectableSocketConnection and a MessageQueue that
 * sends through that connection and follows its state flow. The session id kept here is read at
 * each connect, so updateUserSessionId only affects later connects.
 */
package com.ixtatia.mbmobilesdk.network.socket

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration
import com.ixtatia.mbmobilesdk.eventbus.EventPublisher
import com.ixtatia.mbmobilesdk.network.socket.connection.ConnectionConfig
import com.ixtatia.mbmobilesdk.network.socket.connection.ConnectionState
import com.ixtatia.mbmobilesdk.network.socket.connection.OkHttpWebSocketListener
import com.ixtatia.mbmobilesdk.network.socket.connection.ReconnectableSocketConnection
import com.ixtatia.mbmobilesdk.network.socket.connection.SocketConnection
import com.ixtatia.mbmobilesdk.network.socket.message.MessageQueue
import com.ixtatia.mbmobilesdk.network.socket.message.MessageQueueImpl
import com.ixtatia.mbmobilesdk.network.socket.message.SendMessageResultCallback
import com.ixtatia.mbmobilesdk.network.socket.message.SendableMessage
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandHandshakeMonitor
import com.ixtatia.mbmobilesdk.service.vehicleevents.ProtoMessageReceiverImpl
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient

/**
 * The web socket over which the backend pushes vehicle, command and data change events and the
 * SDK sends its acknowledgements. [init] builds it from the configuration; the app connects it
 * with the user's token.
 */
object SocketService {

    /**
     * Used when the configuration leaves reconnectMaxRetries or reconnectPeriodSeconds null.
     */
    private const val DEFAULT_RECONNECT_RETRIES = 3
    private const val DEFAULT_RECONNECT_PERIOD_SECONDS = 5L
    /**
     * Interval at which OkHttp sends ping frames on the open socket.
     */
    private const val PING_INTERVAL_SECONDS = 30L
    private const val LOGGER_TAG_WEBSOCKET = "WEBSOCKET"

    /**
     * Both fields are set only by init; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var socketConnection: SocketConnection
    private lateinit var messageQueue: MessageQueue

    @Volatile
    private var userSessionId: String = ""

    fun init(
        mbmobileSDKConfig: MBMobileSDKConfiguration,
        eventPublisher: EventPublisher,
        commandHandshakeMonitor: CommandHandshakeMonitor
    ) {
        // Incoming traffic goes to this listener, built from the configuration's observer manager
        // and a ProtoMessageReceiverImpl over eventPublisher.
        val listener = OkHttpWebSocketListener(
            mbmobileSDKConfig.observerManager,
            ProtoMessageReceiverImpl(eventPublisher)
        )
        val client = OkHttpClient.Builder()
            .pingInterval(PING_INTERVAL_SECONDS, TimeUnit.SECONDS)
            .build()
        // E.g. with both settings null, the connection gets 3 retries and a delay of
        // TimeUnit.SECONDS.toMillis(5) = 5000 ms.
        val connection = ReconnectableSocketConnection(
            maxRetries = mbmobileSDKConfig.reconnectMaxRetries ?: DEFAULT_RECONNECT_RETRIES,
            retryDelayInMillis = TimeUnit.SECONDS.toMillis(
                mbmobileSDKConfig.reconnectPeriodSeconds ?: DEFAULT_RECONNECT_PERIOD_SECONDS
            ),
            okHttpWebSocketListener = listener,
            url = mbmobileSDKConfig.socketUrl,
            client = client
        )
        socketConnection = connection
        // The queue sends bytes through the same connection and watches its state. Its
        // monitored-ack callback is registered with commandHandshakeMonitor right away, so the
        // monitor acts on this queue.
        messageQueue = MessageQueueImpl(
            onSendRawByteString = connection::sendRawByteString,
            connectionStateFlow = connection.connectionStateFlow()
        ).also { commandHandshakeMonitor.registerMonitoredAckCallback(it.vehicleCommandMonitoredAckCallback()) }
        // Seeds the session id from the configuration; updateUserSessionId may replace it later.
        userSessionId = mbmobileSDKConfig.sessionId
    }

    fun connectToWebSocket(token: String) {
        MBLoggerKit.d("Connect to web socket.", LOGGER_TAG_WEBSOCKET)
        // The token is used only for this connect and is not kept here.
        socketConnection.connectToSocket(ConnectionConfig(token = token, sessionId = userSessionId))
    }

    fun disconnectFromWebSocket() {
        socketConnection.disconnectSocket()
    }

    fun closeWebSocket() {
        socketConnection.closeSocket()
    }

    /**
     * True when the socket is neither connected nor on its way to be.
     */
    fun isSocketDisposed(): Boolean = when (val state = socketConnection.connectionState()) {
        is ConnectionState.Connected, ConnectionState.Connecting -> false
        is ConnectionState.ConnectionLost -> !state.reconnect.willReconnect
        else -> true
    }

    fun connectionState(): StateFlow<ConnectionState> = socketConnection.connectionStateFlow()

    fun updateUserSessionId(sessionId: String?) {
        // Null becomes an empty string because ConnectionConfig.sessionId cannot be null.
        userSessionId = sessionId.orEmpty()
    }

    /**
     * Queues the message; it is sent once the socket is connected and the callback gets the result.
     */
    suspend fun sendMessage(
        message: SendableMessage,
        sendMessageResultCallback: SendMessageResultCallback = SendMessageResultCallback { }
    ) {
        // message.parse() encodes the message on the caller's coroutine before it is handed to the
        // queue.
        messageQueue.submit(message.parse(), sendMessageResultCallback)
    }

    suspend fun clearMessageQueue() {
        messageQueue.clear()
    }
}
