/*
 * Lists the reasons as singleton objects of a sealed class, so an exhaustive when over it needs no
 * else branch and stops compiling when an object is added.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a carsharing key provision and lock command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class CarsharingKeyProvisionAndLockError : VehicleCommandError() {
    object CryptoError : CarsharingKeyProvisionAndLockError()

    object FastpathTimeout : CarsharingKeyProvisionAndLockError()

    object FunctionDisabled : CarsharingKeyProvisionAndLockError()

    object FunctionNotAuthorized : CarsharingKeyProvisionAndLockError()

    object GenericError : CarsharingKeyProvisionAndLockError()

    object IgnitionFailed : CarsharingKeyProvisionAndLockError()

    object IgnitionNotSwitchedOff : CarsharingKeyProvisionAndLockError()

    object ImmobilizerCommandFailed : CarsharingKeyProvisionAndLockError()

    object ImmobilizerGetChallengeFailed : CarsharingKeyProvisionAndLockError()

    /**
     * MoreThanOneKeyFound and NoKeyFound also exist in SelectiveKeyDeactivationError, but as
     * separate objects, so one never equals the other.
     */
    object MoreThanOneKeyFound : CarsharingKeyProvisionAndLockError()

    object NoKeyFound : CarsharingKeyProvisionAndLockError()

    object ParkingBrakeNotEngaged : CarsharingKeyProvisionAndLockError()
}
