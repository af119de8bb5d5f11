package com.ixtatia.mbmobilesdk.network.socket.message

/**
 * A message the app sends over the web socket; [parse] encodes it.
 */
interface SendableMessage {
    fun parse(): DataSocketMessage
}
