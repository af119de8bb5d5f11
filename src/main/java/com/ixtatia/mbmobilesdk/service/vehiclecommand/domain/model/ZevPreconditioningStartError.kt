package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a zev preconditioning start command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class ZevPreconditioningStartError : VehicleCommandError() {
    object ChargingNotFinished : ZevPreconditioningStartError()

    object GenericError : ZevPreconditioningStartError()

    object LowBatteryLevel : ZevPreconditioningStartError()

    object PreConditionGeneralError : ZevPreconditioningStartError()
}
