package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * A role of the user in a fleet.
 */
enum class FleetRole {
    FLEET_MANAGER,
    DRIVER
}
