package com.ixtatia.mbmobilesdk.service.usermanagement.domain.model

/** A profile stored in the vehicle that is not connected to a user account. */
data class VehicleLocalProfile(
    val id: String,
    val name: String?
)
