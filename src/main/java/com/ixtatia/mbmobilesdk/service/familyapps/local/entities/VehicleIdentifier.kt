package com.ixtatia.mbmobilesdk.service.familyapps.local.entities

/**
 * A stored row as the database reads and writes it.
 */
data class VehicleIdentifier(
    val vehicleIdentifier: String
) {
    var deepLinkId: String = ""
}
