package com.ixtatia.mbmobilesdk.service.usermanagement.domain.model

/** The users and profiles of a vehicle and how many profiles it can hold. */
data class VehicleUserManagement(
    val finOrVin: String,
    val maxProfiles: Int? = null,
    val occupiedProfiles: Int? = null,
    val owner: VehicleAssignedUser? = null,
    val users: List<VehicleAssignedUser>? = null,
    val profiles: List<VehicleLocalProfile>? = null
)
