package com.rallerio.mmcharge.backend

/**
 * Settings that the backend managers are built with.
 */
object EQBackendManagerFactory {
    var mqttSupport: MQTTSupport = MQTTSupport(supportsMQTT = false)

    /**
     * When set, every charging backend is reached at this URL instead of its environment's host, as
     * for runs against the local backends.
     */
    var baseUrlOverride: String? = null
}
