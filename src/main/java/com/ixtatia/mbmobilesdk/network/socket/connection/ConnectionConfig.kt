package com.ixtatia.mbmobilesdk.network.socket.connection

/**
 * What a socket connection is opened with: the user's token, the session id and the format of
 * the pushed messages.
 */
data class ConnectionConfig(
    val token: String,
    val sessionId: String,
    val messageType: MessageType = MessageType.PROTO
) {
    enum class MessageType(val type: String) {
        PROTO("proto"),
        JSON("json")
    }
}
