package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Receives the progress and the result of a vehicle command.
 */
interface VehicleCommandCallback {
    fun onUpdate(status: VehicleCommandStatusUpdate)

    fun onSuccess(timestamp: Long?)

    fun onError(timestamp: Long?, errors: List<VehicleCommandError>)

    fun onUnknown(timestamp: Long)
}
