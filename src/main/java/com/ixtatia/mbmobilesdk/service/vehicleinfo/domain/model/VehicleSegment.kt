package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * The brand segment of the vehicle.
 */
enum class VehicleSegment {
    DEFAULT,
    AMG,
    MAYBACH,
    EQ,
    SCLASS
}
