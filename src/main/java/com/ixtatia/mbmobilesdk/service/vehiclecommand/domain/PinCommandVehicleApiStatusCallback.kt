package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CommandVehicleApiStatus

/**
 * Tells the app how the backend judged the PIN of a command.
 */
interface PinCommandVehicleApiStatusCallback {
    fun onPinAccepted(commandStatus: CommandVehicleApiStatus?, pin: String)

    fun onPinInvalid(commandStatus: CommandVehicleApiStatus, pin: String, message: String)

    fun onPinLocked(commandStatus: CommandVehicleApiStatus, pin: String, message: String)
}
