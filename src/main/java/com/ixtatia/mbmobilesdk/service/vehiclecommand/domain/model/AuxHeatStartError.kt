package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a aux heat start command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class AuxHeatStartError : VehicleCommandError() {
    object FastpathConnectivityIssue : AuxHeatStartError()

    object GenericError : AuxHeatStartError()

    object OutsideTemperatureTooHigh : AuxHeatStartError()
}
