package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a vehicle command did not succeed.
 */
sealed class VehicleCommandError {
    /** The kind of this error; the errors of a single command are [InternalVehicleCommandError.CommandFailed]. */
    val errorCode: InternalVehicleCommandError
        get() = when (this) {
            Timeout -> InternalVehicleCommandError.Timeout
            Overwritten -> InternalVehicleCommandError.Overwritten
            NoInternetConnection -> InternalVehicleCommandError.NoInternetConnection
            RejectedByQueue -> InternalVehicleCommandError.RejectedByQueue
            WakeupFailedMqtt -> InternalVehicleCommandError.WakeupFailedMqtt
            OcgWakeupSendingFailed -> InternalVehicleCommandError.OcgWakeupSendingFailed
            CommandNotAuthorizedOnTcu -> InternalVehicleCommandError.CommandNotAuthorizedOnTcu
            UserBlocked -> InternalVehicleCommandError.UserBlocked
            PinInvalid -> InternalVehicleCommandError.PinInvalid
            PinInputCancelled -> InternalVehicleCommandError.PinInputCancelled
            else -> InternalVehicleCommandError.CommandFailed
        }

    /** The command got no final state in time. */
    object Timeout : VehicleCommandError()

    /** A newer command of the same kind replaced this one. */
    object Overwritten : VehicleCommandError()

    object NoInternetConnection : VehicleCommandError()

    object RejectedByQueue : VehicleCommandError()

    object WakeupFailedMqtt : VehicleCommandError()

    object OcgWakeupSendingFailed : VehicleCommandError()

    object CommandNotAuthorizedOnTcu : VehicleCommandError()

    object UserBlocked : VehicleCommandError()

    object PinInvalid : VehicleCommandError()

    object PinInputCancelled : VehicleCommandError()

    /** The command needs a PIN, but the app set no PIN provider. */
    object PinProviderNotSet : VehicleCommandError()

    /** The backend reported the error [code] with [message]. */
    data class CommandFailed(val code: String, val message: String?) : VehicleCommandError()

    companion object {
        /** The error of a backend error code; unknown codes give [CommandFailed]. */
        fun fromCode(code: String, message: String?): VehicleCommandError = when (code) {
            "RQ_TIMEOUT", "TIMEOUT" -> Timeout
            "RQ_OVERWRITTEN", "OVERWRITTEN" -> Overwritten
            "RQ_REJECTED_BY_QUEUE" -> RejectedByQueue
            "WAKEUP_FAILED_MQTT" -> WakeupFailedMqtt
            "OCG_WAKEUP_SENDING_FAILED" -> OcgWakeupSendingFailed
            "CMD_NOT_AUTHORIZED_ON_TCU" -> CommandNotAuthorizedOnTcu
            "USER_BLOCKED", "PIN_LOCKED" -> UserBlocked
            "PIN_INVALID" -> PinInvalid
            else -> CommandFailed(code, message)
        }
    }
}
