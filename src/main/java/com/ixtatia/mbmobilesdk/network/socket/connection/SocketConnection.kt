/*
 * Opens, disconnects and closes a web socket, exposes its state now and as a flow, and sends raw
 * bytes.
 */
package com.ixtatia.mbmobilesdk.network.socket.connection

import kotlinx.coroutines.flow.StateFlow
import okio.ByteString

interface SocketConnection {
    fun connectToSocket(config: ConnectionConfig)
    fun disconnectSocket()
    fun closeSocket()
    fun connectionState(): ConnectionState
    fun connectionStateFlow(): StateFlow<ConnectionState>
    fun sendRawByteString(bytes: ByteString): Boolean
}
