package com.ixtatia.mbloggerkit

/**
 * One log call as the adapters receive it. [component] and [eventId] are set by production logs.
 */
data class LogMessage(
    val priority: Priority,
    val message: String,
    val throwable: Throwable? = null,
    val component: String? = null,
    val eventId: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
)
