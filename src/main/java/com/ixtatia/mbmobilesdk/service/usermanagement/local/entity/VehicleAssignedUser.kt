package com.ixtatia.mbmobilesdk.service.usermanagement.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class VehicleAssignedUser(
    val authorizationId: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val mobileNumber: String?,
    val profilePictureLink: String?,
    val status: String?,
    val validUntil: Long?
) {
    var finOrVin: String = ""
}
