package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a aux heat stop command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class AuxHeatStopError : VehicleCommandError() {
    object FastpathConnectivityIssue : AuxHeatStopError()

    object GenericError : AuxHeatStopError()
}
