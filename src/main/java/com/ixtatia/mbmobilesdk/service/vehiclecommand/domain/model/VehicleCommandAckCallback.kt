package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Follows whether the backend acknowledged a sent command.
 */
interface VehicleCommandAckCallback {
    fun onSendCommand(command: CarVehicleApiCommand, commandCallback: VehicleCommandCallback)

    fun onAckedByApptwin(command: CarVehicleApiCommand)
}
