/*
 * Has the same shape as the dto update but holds domain-model command statuses: one vehicle's
 * pushed statuses, their sequence number and VIN.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.model

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CommandVehicleApiStatus

data class CommandVehicleApiStatusUpdate(
    val commandVehicleApiStatusModels: List<CommandVehicleApiStatus>,
    val sequenceNumber: Int,
    val vin: String
)
