/*
 * Sealed singleton objects; compare with == or is, and expect exhaustive when expressions over
 * this class to need updating when a member is added.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a deactivate vehicle keys command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class DeactivateVehicleKeysError : VehicleCommandError() {
    object CryptoError : DeactivateVehicleKeysError()

    object DoorsFailed : DeactivateVehicleKeysError()

    object Expired : DeactivateVehicleKeysError()

    object FastpathTimeout : DeactivateVehicleKeysError()

    object FunctionDisabled : DeactivateVehicleKeysError()

    object FunctionNotAuthorized : DeactivateVehicleKeysError()

    object GenericError : DeactivateVehicleKeysError()

    object IgnitionNotSwitchedOff : DeactivateVehicleKeysError()

    object IgnitionOn : DeactivateVehicleKeysError()

    /**
     * This class has ImmobilizerFailed where the activate and selective key error classes have
     * ImmobilizerCommandFailed, so code shared across them cannot match one name for both.
     */
    object ImmobilizerFailed : DeactivateVehicleKeysError()

    object ImmobilizerGetChallengeFailed : DeactivateVehicleKeysError()

    object ImmobilizerIncompatibleResponseFromVehicle : DeactivateVehicleKeysError()

    object ImmobilizerParkingBrakeNotSet : DeactivateVehicleKeysError()
}
