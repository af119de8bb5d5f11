package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

/**
 * A stored company role of the user in a fleet.
 */
data class FleetCompanyRole(
    val role: String
) {
    var id: Int = 0
    var fleetId: Int = 0
}
