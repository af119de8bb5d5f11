package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.message

/**
 * A debug text that the backend pushed, with the time it arrived.
 */
data class DebugMessage(
    val timestamp: Long,
    val message: String
)
