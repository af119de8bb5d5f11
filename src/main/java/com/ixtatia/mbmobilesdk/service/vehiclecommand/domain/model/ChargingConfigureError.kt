package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a charging configure command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class ChargingConfigureError : VehicleCommandError() {
    object Failed12VBatteryLevelNotSufficient : ChargingConfigureError()

    object FailedChargeCouplerStillLocked : ChargingConfigureError()

    object FailedCouplerStateIncorrect : ChargingConfigureError()

    object FailedGvnCom : ChargingConfigureError()

    object FailedLockStateIncorrect : ChargingConfigureError()

    object GenericError : ChargingConfigureError()

    object ProcessingFailed : ChargingConfigureError()

    object ServiceNotAuthorized : ChargingConfigureError()
}
