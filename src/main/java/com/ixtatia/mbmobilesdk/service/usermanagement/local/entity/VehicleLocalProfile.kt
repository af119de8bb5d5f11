package com.ixtatia.mbmobilesdk.service.usermanagement.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class VehicleLocalProfile(
    val id: String,
    val name: String?
) {
    var finOrVin: String = ""
}
