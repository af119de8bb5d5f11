package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

/**
 * A stored role of the user in a fleet.
 */
data class FleetRole(
    val role: String
) {
    var id: Int = 0
    var fleetId: Int = 0
}
