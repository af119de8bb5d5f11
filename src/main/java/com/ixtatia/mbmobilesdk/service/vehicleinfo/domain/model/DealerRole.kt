package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * The role a dealer has for the vehicle.
 */
enum class DealerRole {
    SALES,
    SERVICE,
    UNKNOWN
}
