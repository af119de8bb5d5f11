package com.rallerio.mmcharge.backend.emsp2.polling

import com.rallerio.mmcharge.backend.emsp2.EMSP2Backend
import com.rallerio.mmcharge.backend.emsp2.notification.EMSP2NotificationManagerProtocol

/**
 * Session updates by asking the charging API again.
 */
class EMSP2PollingNotificationManager(val backend: EMSP2Backend) : EMSP2NotificationManagerProtocol
