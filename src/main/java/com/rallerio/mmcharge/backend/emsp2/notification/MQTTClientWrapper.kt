package com.rallerio.mmcharge.backend.emsp2.notification

/**
 * The MQTT connection to the broker of the config.
 */
class MQTTClientWrapper(val config: MQTTConfig)
