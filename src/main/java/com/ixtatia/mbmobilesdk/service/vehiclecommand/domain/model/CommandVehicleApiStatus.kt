package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * The status of one command process: its process id (PID), state, request id, time and errors.
 */
data class CommandVehicleApiStatus(
    val errors: List<CommandVehicleApiError>,
    val pid: String,
    val status: VehicleCommandStatus,
    val requestId: String,
    val timestamp: Long,
    val type: Int
)
