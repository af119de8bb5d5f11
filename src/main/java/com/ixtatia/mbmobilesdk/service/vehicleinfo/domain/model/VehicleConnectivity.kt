package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * How the vehicle connects to the backend.
 */
enum class VehicleConnectivity {
    NONE,
    UNKNOWN,
    ADAPTER,
    BUILTIN
}
