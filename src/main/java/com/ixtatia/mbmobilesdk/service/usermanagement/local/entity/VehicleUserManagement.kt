package com.ixtatia.mbmobilesdk.service.usermanagement.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class VehicleUserManagement(
    val finOrVin: String,
    val maxProfiles: Int?,
    val occupiedProfiles: Int?
)
