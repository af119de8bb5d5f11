package com.rallerio.mmcharge.backend.emsp2.notification

/**
 * The source of charging session updates that an EMSP2BackendManager is built with.
 */
interface EMSP2NotificationManagerProtocol
