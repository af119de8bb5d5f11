/*
 * Receives the SendMessageResult of one message submitted for sending.
 */
package com.ixtatia.mbmobilesdk.network.socket.message

fun interface SendMessageResultCallback {
    fun onSendMessageResult(result: SendMessageResult)
}
