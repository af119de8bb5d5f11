package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Sends a command again that the backend did not acknowledge.
 */
interface VehicleCommandRetryCallback {
    suspend fun retryCommand(command: CarVehicleApiCommand, commandCallback: VehicleCommandCallback)
}
