/*
 * Declares the error kinds as singleton objects of a sealed class that does not extend
 * VehicleCommandError, unlike the per-command error classes.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * The kind of a vehicle command error ([VehicleCommandError.errorCode]), the same for every command.
 */
sealed class InternalVehicleCommandError {
    object CommandFailed : InternalVehicleCommandError()

    object CommandNotAuthorizedOnTcu : InternalVehicleCommandError()

    object NoInternetConnection : InternalVehicleCommandError()

    object OcgWakeupSendingFailed : InternalVehicleCommandError()

    object Overwritten : InternalVehicleCommandError()

    object PinInputCancelled : InternalVehicleCommandError()

    object PinInvalid : InternalVehicleCommandError()

    object RejectedByQueue : InternalVehicleCommandError()

    object Timeout : InternalVehicleCommandError()

    object UserBlocked : InternalVehicleCommandError()

    /**
     * Adding an object here makes every exhaustive when over this class fail to compile until it
     * handles the new case.
     */
    object WakeupFailedMqtt : InternalVehicleCommandError()
}
