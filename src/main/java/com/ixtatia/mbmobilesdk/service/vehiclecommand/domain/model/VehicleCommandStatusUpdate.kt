package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * A new state of a running vehicle command.
 */
data class VehicleCommandStatusUpdate(
    val status: VehicleCommandStatus,
    val timestamp: Long?
)
