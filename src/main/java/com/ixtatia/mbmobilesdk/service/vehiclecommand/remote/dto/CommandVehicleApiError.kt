package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto

/**
 * An error the vehicle API reported for a command, as pushed.
 */
data class CommandVehicleApiError(
    val code: String,
    val message: String,
    val attributes: Map<String, Any?> = emptyMap()
)
