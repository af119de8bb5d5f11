package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class ServiceAllowedAction(
    val value: String
) {
    var serviceUniqueId: String = ""
}
