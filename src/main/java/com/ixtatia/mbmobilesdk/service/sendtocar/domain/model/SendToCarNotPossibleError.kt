package com.ixtatia.mbmobilesdk.service.sendtocar.domain.model

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/**
 * Reasons why "Send to Car" is not possible.
 */
sealed class SendToCarNotPossibleError : RequestError {

    /** The vehicle does not meet the capability requirements for "Route sending to car". */
    object Capability : SendToCarNotPossibleError()

    /** The vehicle does not meet the preconditions of "Route sending to car". */
    class Preconditions(val preconditions: List<SendToCarPrecondition>) : SendToCarNotPossibleError()

    /** The vehicle is not configured for Bluetooth. */
    object BluetoothNotConfigured : SendToCarNotPossibleError()
}
