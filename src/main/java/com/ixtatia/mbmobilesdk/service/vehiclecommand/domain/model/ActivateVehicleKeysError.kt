package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a activate vehicle keys command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class ActivateVehicleKeysError : VehicleCommandError() {
    object CryptoError : ActivateVehicleKeysError()

    object Expired : ActivateVehicleKeysError()

    object FastpathTimeout : ActivateVehicleKeysError()

    object FunctionDisabled : ActivateVehicleKeysError()

    object FunctionNotAuthorized : ActivateVehicleKeysError()

    object GenericError : ActivateVehicleKeysError()

    object IgnitionFailed : ActivateVehicleKeysError()

    object IgnitionNotSwitchedOff : ActivateVehicleKeysError()

    object ImmobilizerCommandFailed : ActivateVehicleKeysError()

    object ImmobilizerGetChallengeFailed : ActivateVehicleKeysError()

    object ImmobilizerIncompatibleResponseFromVehicle : ActivateVehicleKeysError()
}
