package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto

/**
 * The pushed command status updates, by VIN.
 */
data class CommandVehicleApiStatusUpdates(
    val commandsByVin: Map<String, CommandVehicleApiStatusUpdate>
)
