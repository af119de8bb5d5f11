package com.ixtatia.mbmobilesdk.network.socket.message

/**
 * A message that travels over the web socket, stamped with the time it was made.
 */
interface SocketMessage {
    val timestamp: Long
}
