/*
 * Lists the states of a vehicle software update and maps the SDK's status to the wrapper's by
 * constant name.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateStatus as SdkVehicleSoftwareUpdateStatus

/**
 * Where a remote software update of the vehicle stands.
 */
enum class VehicleSoftwareUpdateStatus {
    PENDING,
    SUCCESSFUL,
    FAILED,
    CANCELED,
    OBSOLETE,
    PANIC,
    UNKNOWN,
}

/**
 * valueOf throws IllegalArgumentException for an SDK name missing here.
 */
fun SdkVehicleSoftwareUpdateStatus.mapToWrapperModel(): VehicleSoftwareUpdateStatus =
    VehicleSoftwareUpdateStatus.valueOf(name)
