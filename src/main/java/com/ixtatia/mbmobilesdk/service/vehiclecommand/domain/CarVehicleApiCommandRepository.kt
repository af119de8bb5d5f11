package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandCallback

/**
 * Sends vehicle commands and reports their progress to the callback of each.
 */
interface CarVehicleApiCommandRepository {
    suspend fun sendVehicleCommand(command: VehicleCommand<*>, callback: VehicleCommandCallback)

    /** Forgets all commands that are still running. */
    suspend fun clearRunningCommands()
}
