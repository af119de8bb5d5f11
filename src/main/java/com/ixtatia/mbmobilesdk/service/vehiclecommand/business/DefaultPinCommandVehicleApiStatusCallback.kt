/*
 * Answers PIN outcomes for a vehicle command by logging alone: accepted at info level, invalid or
 * locked at error level with the given message.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.business

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinCommandVehicleApiStatusCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CommandVehicleApiStatus

class DefaultPinCommandVehicleApiStatusCallback: PinCommandVehicleApiStatusCallback {
    /**
     * Only this callback takes a nullable commandStatus; no callback here logs the status or the
     * pin.
     */
    override fun onPinAccepted(commandStatus: CommandVehicleApiStatus?, pin: String) {
        MBLoggerKit.i("Pin was accepted.")
    }

    override fun onPinInvalid(commandStatus: CommandVehicleApiStatus, pin: String, message: String) {
        MBLoggerKit.e("Pin is invalid. Message: $message")
    }

    override fun onPinLocked(commandStatus: CommandVehicleApiStatus, pin: String, message: String) {
        MBLoggerKit.e("Pin is locked. Message: $message")
    }
}
