package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto

/**
 * The status of one command process as pushed by the vehicle API.
 */
data class CommandVehicleApiStatus(
    val errors: List<CommandVehicleApiError>,
    val process_id: String,
    val state: VehicleCommandStatus,
    val request_id: String,
    val timestamp_in_ms: Long,
    val type: Int
)
