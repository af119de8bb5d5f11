package com.rallerio.mmcharge.backend

/**
 * Whether session updates come over MQTT rather than by polling.
 */
data class MQTTSupport(val supportsMQTT: Boolean)
