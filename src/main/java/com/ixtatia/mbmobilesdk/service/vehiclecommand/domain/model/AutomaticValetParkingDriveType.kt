package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Whether automated valet parking brings the vehicle to its space or back to the driver.
 */
enum class AutomaticValetParkingDriveType {
    DROP_OFF,
    PICK_UP
}
