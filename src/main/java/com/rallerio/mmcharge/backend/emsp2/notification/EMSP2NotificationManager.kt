package com.rallerio.mmcharge.backend.emsp2.notification

import com.rallerio.mmcharge.backend.emsp2.EMSP2BackendCredentials

/**
 * Session updates over MQTT, for the user of the credentials.
 */
class EMSP2NotificationManager(
    val client: MQTTClientWrapper,
    val credentials: EMSP2BackendCredentials
) : EMSP2NotificationManagerProtocol
