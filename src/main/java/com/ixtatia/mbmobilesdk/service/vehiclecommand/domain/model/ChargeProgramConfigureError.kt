package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a charge program configure command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class ChargeProgramConfigureError : VehicleCommandError() {
    object ChargeConfigurationNotPossibleSinceInstantChargingIsActive : ChargeProgramConfigureError()

    object GenericError : ChargeProgramConfigureError()
}
