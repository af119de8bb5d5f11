package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.model

/**
 * A command the app still waits for, reported back when the backend asks for pending commands.
 */
data class PendingCommand(
    val finOrVin: String,
    val PID: String,
    val requestId: String,
    val type: Int
)
