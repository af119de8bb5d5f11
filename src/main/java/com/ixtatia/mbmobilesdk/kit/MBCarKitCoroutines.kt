package com.ixtatia.mbmobilesdk.kit

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError

/** Sends [commandRequest] and reports its progress to [callback]. */
internal suspend fun MBCarKit.sendVehicleCommandCoroutine(
    commandRequest: VehicleCommand<out VehicleCommandError>,
    callback: VehicleCommandCallback
) {
    carVehicleApiCommandRepository.sendVehicleCommand(commandRequest, callback)
}
