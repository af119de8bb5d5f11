package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain

/**
 * Set by the app: asks the user for the PIN when a command or request needs it.
 */
interface PinProvider {
    fun requestPin(pinRequest: PinRequest)
}
