package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

/**
 * A stored fleet with the roles of the user.
 */
data class CombinedFleet(
    val fleet: Fleet,
    val companyRoles: List<FleetCompanyRole>,
    val fleetRoles: List<FleetRole>
)
