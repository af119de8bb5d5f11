package com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class CapabilityInformation(
    val value: String
) {
    var commandId: String = ""
}
