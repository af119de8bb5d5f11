package com.rallerio.mmcharge.backend.emsp2

/**
 * Passwords of the MQTT brokers by host name. None are shipped with the app.
 */
object EMSP2Subscription {
    val keys: Map<String, String> = emptyMap()
}
