package com.ixtatia.mbmobilesdk.service.usermanagement.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class CombinedVehicleUserManagement(
    val vehicleUserManagement: VehicleUserManagement,
    val users: List<VehicleAssignedUser>,
    val profiles: List<VehicleLocalProfile>
)
