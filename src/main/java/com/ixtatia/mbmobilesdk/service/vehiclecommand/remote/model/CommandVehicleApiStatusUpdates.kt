/*
 * Holds several vehicles' command status updates in a map keyed by string.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.model

data class CommandVehicleApiStatusUpdates(
    val vehicleStatusUpdateModels: Map<String, CommandVehicleApiStatusUpdate>
)
