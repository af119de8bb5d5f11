package com.ixtatia.mbmobilesdk.network.socket.connection

/**
 * Whether a lost connection is tried again, how often it was tried and after which delay.
 */
data class Reconnect(
    val willReconnect: Boolean = false,
    val attempt: Int = 0,
    val delayInMillis: Long = 0L
)
