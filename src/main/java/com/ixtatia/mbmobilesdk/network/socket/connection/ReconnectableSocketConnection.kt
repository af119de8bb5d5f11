package com.ixtatia.mbmobilesdk.network.socket.connection

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.socket.message.ObserverManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * A connection class for managing a socket connection with automatic reconnection functionality.
 * Implements the SocketConnection interface and handles connection states, reconnection attempts,
 * and listener management.
 *
 * @property maxRetries The maximum number of reconnection attempts allowed.
 * @property retryDelayInMillis The delay in milliseconds between reconnection attempts.
 * @property okHttpWebSocketListener The listener for receiving WebSocket events.
 * @property url The URL of the WebSocket server.
 * @property client The OkHttpClient instance used to manage the WebSocket connection.
 * @property scope The CoroutineScope used for managing asynchronous operations.
 */
class ReconnectableSocketConnection(
    private val maxRetries: Int,
    private val retryDelayInMillis: Long,
    private val okHttpWebSocketListener: OkHttpWebSocketListener,
    private val url: String,
    private val client: OkHttpClient,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : SocketConnection {

    companion object {
        private const val LOGGER_TAG_WEBSOCKET = "WEBSOCKET"
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_APP_SESSION_ID = "APP-SESSION-ID"
        private const val HEADER_OUTPUT_FORMAT = "OUTPUT-FORMAT"

        /**
         * Normal-closure status code used when disconnecting.
         */
        const val SOCKET_CLOSE_STATUS_CODE = 1000

    }

    private var connectionConfig: ConnectionConfig? = null
    private var numberOfRetries = 0
    private var reconnectJob: Job? = null

    private var webSocket: WebSocket? = null
    private val socketStateFlow = MutableStateFlow<ConnectionState>(ConnectionState.Closed)

    private val connectionStateListener = object : ConnectionStateListener {
        override fun onConnect(config: ConnectionConfig) {
            socketStateFlow.value = ConnectionState.Connecting
            // Cancels a pending delayed retry so it cannot open a second socket alongside this
            // one.
            reconnectJob?.cancel()
            // Stored so handleError can retry with the same config; cleared on disconnect, reset
            // and exhausted retries.
            this@ReconnectableSocketConnection.connectionConfig = config
            MBLoggerKit.d("Starting WebSocket connection...", LOGGER_TAG_WEBSOCKET)
            startConnect(config)
        }

        override fun onDisconnect() = synchronized(this@ReconnectableSocketConnection) {
            // Clearing the config first means an error arriving after this call takes the cancel
            // branch in handleError instead of scheduling a retry.
            cancelAndResetReconnectionAttempt()
            MBLoggerKit.d("Disconnecting WebSocket...", LOGGER_TAG_WEBSOCKET)
            // 1000 is the WebSocket normal-closure code.
            webSocket?.close(SOCKET_CLOSE_STATUS_CODE, null)
            webSocket = null
            socketStateFlow.value = ConnectionState.Disconnected
        }

        override fun reset() {
            socketStateFlow.value = ConnectionState.Closed
            MBLoggerKit.d("Cleaning up WebSocket resources...", LOGGER_TAG_WEBSOCKET)
            cancelAndResetReconnectionAttempt()
        }
    }

    init {
        okHttpWebSocketListener.registerOkHttpWebSocketConnectionListener(object :
            OkHttpWebSocketConnectionListener {
            override fun onError(error: ConnectionError, cause: String) {
                MBLoggerKit.d(
                    "WebSocket error received: ${error.name}, $cause.",
                    LOGGER_TAG_WEBSOCKET
                )
                handleError(error, cause)
            }

            override fun onOpened(observerManager: ObserverManager) {
                MBLoggerKit.d("WebSocket connection established.", LOGGER_TAG_WEBSOCKET)
                synchronized(this@ReconnectableSocketConnection) {
                    // An open event for a socket that was disconnected or closed while opening is ignored.
                    val state = socketStateFlow.value
                    if (state is ConnectionState.Disconnected || state is ConnectionState.Closed) return
                    // A successful open ends any outage, so the retry budget starts fresh for the next
                    // one.
                    reconnectJob?.cancel()
                    numberOfRetries = 0
                    socketStateFlow.value = ConnectionState.Connected(observerManager)
                }
            }
        })
    }


    /**
     * Initiates a connection to the socket with the given token and session ID.
     */
    override fun connectToSocket(config: ConnectionConfig) {
        MBLoggerKit.d(
            "Attempting to connect to socket with sessionId: ${config.sessionId}. " +
                    "Current connectionState: ${socketStateFlow.value::class.java.simpleName}",
            LOGGER_TAG_WEBSOCKET
        )
        socketStateFlow.value.connect(config, connectionStateListener)
    }

    /**
     * Disconnects the current socket connection, if connected.
     */
    override fun disconnectSocket() {
        MBLoggerKit.d(
            "Attempting to disconnect socket connection. Current connectionState: ${socketStateFlow.value::class.java.simpleName}",
            LOGGER_TAG_WEBSOCKET
        )
        socketStateFlow.value.disconnect(connectionStateListener)
    }

    /**
     * Closes the socket connection and cancels any pending reconnection attempt.
     */
    override fun closeSocket() {
        MBLoggerKit.d(
            "Attempting to close socket connection. Current connectionState: ${socketStateFlow.value::class.java.simpleName}",
            LOGGER_TAG_WEBSOCKET
        )
        socketStateFlow.value.close(connectionStateListener)
    }

    /**
     * Returns the current state of the socket connection.
     */
    override fun connectionState(): ConnectionState {
        return socketStateFlow.value
    }

    /**
     * Exposes a StateFlow for observing the socket connection state.
     */
    override fun connectionStateFlow(): StateFlow<ConnectionState> {
        return socketStateFlow
    }

    /**
     * Sends a raw byte string over the web socket connection.
     * @param bytes The raw byte string to send.
     * @return True if the byte string was successfully sent, otherwise false.
     */
    override fun sendRawByteString(bytes: ByteString): Boolean {
        // Returns false when no socket has been created or after a disconnect has cleared it.
        return webSocket?.send(bytes) ?: false
    }


    /**
     * Retry budget is checked before the config: once maxRetries errors have each scheduled a
     * reconnect, the next error ends the cycle. For example, with maxRetries = 3, errors one to
     * three schedule attempts 1/3 to 3/3, and the fourth emits ConnectionLost with
     * Reconnect(false, 3, 0).
     */
    @Synchronized
    private fun handleError(error: ConnectionError, cause: String) {
        // Local copy so the mutable property can be smart-cast to non-null in the else branch
        // below.
        val connectionConfig = connectionConfig
        if (numberOfRetries >= maxRetries) {
            MBLoggerKit.d("Max retries exceeded. Cancelling reconnection.", LOGGER_TAG_WEBSOCKET)
            cancelReconnect(error, cause)
        } else if (connectionConfig == null) {
            MBLoggerKit.d(
                "ConnectionConfig not available anymore. Probably WebSocket state changed in the meantime.",
                LOGGER_TAG_WEBSOCKET
            )
            cancelReconnect(error, cause)
        } else {
            // Incremented before scheduling so the emitted Reconnect state and the log show the
            // number of the upcoming attempt.
            numberOfRetries += 1
            doNextReconnect(connectionConfig, error, cause)
        }
    }

    private fun cancelReconnect(error: ConnectionError, cause: String) {
        // Built before the reset so it reports the retry count actually reached;
        // cancelAndResetReconnectionAttempt zeroes numberOfRetries.
        val connectionLost =
            ConnectionState.ConnectionLost(error, cause, Reconnect(false, numberOfRetries, 0))
        cancelAndResetReconnectionAttempt()
        MBLoggerKit.d("WebSocket reconnection attempt cancelled.", LOGGER_TAG_WEBSOCKET)
        socketStateFlow.value = connectionLost
    }

    private fun cancelAndResetReconnectionAttempt() {
        reconnectJob?.cancel()
        numberOfRetries = 0
        connectionConfig = null
    }

    private fun doNextReconnect(
        connectionConfig: ConnectionConfig,
        error: ConnectionError,
        cause: String
    ) {
        // Listeners see the pending retry and its delay before the delayed job starts.
        socketStateFlow.value =
            ConnectionState.ConnectionLost(
                error, cause, Reconnect(
                    true, numberOfRetries,
                    retryDelayInMillis
                )
            )

        reconnectJob = scope.launch {
            delay(retryDelayInMillis)

            MBLoggerKit.d(
                "Attempting to reconnect to socket with sessionId: ${connectionConfig.sessionId}. " +
                        "Reconnect attempt $numberOfRetries/$maxRetries.",
                LOGGER_TAG_WEBSOCKET
            )

            // Check if token refresh is required before attempting to reconnect
            if (requiresTokenRefresh(error)) {
                MBLoggerKit.d("Token has expired. Refreshing token...", LOGGER_TAG_WEBSOCKET)
                connectWithTokenOrReset(connectionConfig, error, cause)
            } else {
                // Goes through the current state's connect rather than startConnect, so a state
                // change during the delay decides what this retry does.
                socketStateFlow.value.connect(connectionConfig, connectionStateListener)
            }
        }
    }

    private fun connectWithTokenOrReset(
        connectionConfig: ConnectionConfig,
        error: ConnectionError,
        cause: String
    ) {
        MBIngressKit.forceAuthorizedTokenRefresh().onSuccess {
            MBLoggerKit.d(
                "Token refreshed successfully. Attempting to connect to socket with sessionId: ${connectionConfig.sessionId}.",
                LOGGER_TAG_WEBSOCKET
            )
            // Attempt to reconnect with the new token
            socketStateFlow.value.connect(
                connectionConfig.copy(token = it.accessToken),
                connectionStateListener
            )
        }.onFailure {
            MBLoggerKit.d(
                "Token refresh failed. Cancelling WebSocket reconnection attempt...",
                LOGGER_TAG_WEBSOCKET
            )
            // Creating a new ConnectionLost object with no reconnects left, since the retries will be reset at this point
            socketStateFlow.value =
                ConnectionState.ConnectionLost(
                    error,
                    cause,
                    Reconnect(false, 0, retryDelayInMillis)
                )
            cancelAndResetReconnectionAttempt()
        }
    }

    private fun requiresTokenRefresh(error: ConnectionError) =
        error == ConnectionError.FORBIDDEN || error == ConnectionError.UNAUTHORIZED

    private fun startConnect(config: ConnectionConfig) {
        val request = Request.Builder()
            .url(url)
            .addHeader(HEADER_AUTHORIZATION, config.token)
            .addHeader(HEADER_APP_SESSION_ID, config.sessionId)
            .addHeader(HEADER_OUTPUT_FORMAT, config.messageType.type)
            .build()
        // Socket events, including failures, are reported through okHttpWebSocketListener, which
        // feeds onOpened and onError registered in init.
        webSocket = client.newWebSocket(request, okHttpWebSocketListener)
    }
}
