package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

/**
 * The user's role in a fleet.
 */
enum class FleetRole {
    FLEET_MANAGER,
    DRIVER
}
