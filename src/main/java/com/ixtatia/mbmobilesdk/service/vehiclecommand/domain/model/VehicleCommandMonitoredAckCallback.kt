package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Told when the acknowledgement monitoring of a command is done, so the socket queue may send
 * the next message.
 */
interface VehicleCommandMonitoredAckCallback {
    suspend fun onVehicleCommandMonitoringDone(commandRequestId: String)
}
