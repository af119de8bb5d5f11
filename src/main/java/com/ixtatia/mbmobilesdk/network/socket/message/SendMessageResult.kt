/*
 * Outcome of one socket send, reported through SendMessageResultCallback.
 */
package com.ixtatia.mbmobilesdk.network.socket.message

enum class SendMessageResult {
    SUCCESS,
    FAILURE,
    NO_CONNECTION
}
