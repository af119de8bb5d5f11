package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

/**
 * State of a software update of the vehicle.
 */
enum class VehicleSoftwareUpdateStatus {
    PENDING,
    SUCCESSFUL,
    FAILED,
    CANCELED,
    OBSOLETE,
    PANIC,
    UNKNOWN
}
