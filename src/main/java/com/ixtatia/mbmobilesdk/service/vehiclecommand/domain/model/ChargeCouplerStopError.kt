package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a charge coupler stop command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class ChargeCouplerStopError : VehicleCommandError() {
    object GeneralErrorChargeCoupler : ChargeCouplerStopError()

    object GenericError : ChargeCouplerStopError()

    object IgnitionOn : ChargeCouplerStopError()

    object ServiceNotAuthorized : ChargeCouplerStopError()

    object UnlockErrorChargeCoupler : ChargeCouplerStopError()
}
