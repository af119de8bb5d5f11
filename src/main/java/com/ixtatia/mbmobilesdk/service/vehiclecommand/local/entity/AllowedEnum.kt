package com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class AllowedEnum(
    val value: String
) {
    var parameterId: String = ""
}
