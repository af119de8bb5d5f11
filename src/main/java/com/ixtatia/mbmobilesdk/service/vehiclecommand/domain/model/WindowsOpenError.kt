package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a windows open command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class WindowsOpenError : VehicleCommandError() {
    object GenericError : WindowsOpenError()
}
