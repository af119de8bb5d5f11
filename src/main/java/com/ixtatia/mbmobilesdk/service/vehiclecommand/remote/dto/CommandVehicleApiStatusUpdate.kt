/*
 * Holds one vehicle's batch of pushed command statuses and its sequence number.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto

data class CommandVehicleApiStatusUpdate(
    val commandVehicleApiStatusModels: List<CommandVehicleApiStatus>,
    val sequenceNumber: Int,
    val vin: String
)
