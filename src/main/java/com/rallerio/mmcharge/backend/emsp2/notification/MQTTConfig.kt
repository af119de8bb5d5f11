package com.rallerio.mmcharge.backend.emsp2.notification

/**
 * Where and how to reach an MQTT broker.
 */
data class MQTTConfig(
    val username: String,
    val password: String?,
    val address: String,
    val port: Int,
    val isSSLEnabled: Boolean
)
