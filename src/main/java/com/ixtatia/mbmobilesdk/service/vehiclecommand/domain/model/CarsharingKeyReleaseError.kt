package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a carsharing key release command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class CarsharingKeyReleaseError : VehicleCommandError() {
    object ChallengeResponseFailed : CarsharingKeyReleaseError()

    object CryptoError : CarsharingKeyReleaseError()

    object Expired : CarsharingKeyReleaseError()

    object FastpathTimeout : CarsharingKeyReleaseError()

    object FunctionDisabled : CarsharingKeyReleaseError()

    object FunctionNotAuthorized : CarsharingKeyReleaseError()

    object GenericError : CarsharingKeyReleaseError()

    object IgnitionFailed : CarsharingKeyReleaseError()

    object IgnitionNotSwitchedOff : CarsharingKeyReleaseError()

    object ImmobilizerCommandFailed : CarsharingKeyReleaseError()

    object ImmobilizerGetChallengeFailed : CarsharingKeyReleaseError()
}
