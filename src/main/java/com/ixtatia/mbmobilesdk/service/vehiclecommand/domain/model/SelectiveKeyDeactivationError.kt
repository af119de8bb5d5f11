/*
 * Holds the same eleven object names as ActivateVehicleKeysError plus MoreThanOneKeyFound and
 * NoKeyFound, but as its own sealed hierarchy, so ActivateVehicleKeysError.Expired never equals
 * SelectiveKeyDeactivationError.Expired.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a selective key deactivation command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class SelectiveKeyDeactivationError : VehicleCommandError() {
    object CryptoError : SelectiveKeyDeactivationError()

    object Expired : SelectiveKeyDeactivationError()

    object FastpathTimeout : SelectiveKeyDeactivationError()

    object FunctionDisabled : SelectiveKeyDeactivationError()

    object FunctionNotAuthorized : SelectiveKeyDeactivationError()

    object GenericError : SelectiveKeyDeactivationError()

    object IgnitionFailed : SelectiveKeyDeactivationError()

    object IgnitionNotSwitchedOff : SelectiveKeyDeactivationError()

    object ImmobilizerCommandFailed : SelectiveKeyDeactivationError()

    object ImmobilizerGetChallengeFailed : SelectiveKeyDeactivationError()

    object ImmobilizerIncompatibleResponseFromVehicle : SelectiveKeyDeactivationError()

    /**
     * These two are separate objects from the same-named ones in
     * CarsharingKeyProvisionAndLockError; handle each class in its own when branch.
     */
    object MoreThanOneKeyFound : SelectiveKeyDeactivationError()

    object NoKeyFound : SelectiveKeyDeactivationError()
}
