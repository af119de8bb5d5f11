package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

/**
 * The area of the vehicle that a software update changes.
 */
enum class VehicleSoftwareUpdateCategory {
    DEFAULT,
    COMFORT,
    SECURITY,
    DRIVER_ASSISTANCE,
    CHASSIS_AND_DRIVETRAIN,
    INFOTAINMENT,
    OTHER,
    UNKNOWN
}
