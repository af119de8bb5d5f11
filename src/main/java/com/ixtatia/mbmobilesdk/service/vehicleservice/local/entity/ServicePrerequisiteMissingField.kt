package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class ServicePrerequisiteMissingField(
    val value: String
) {
    var prerequisiteOptionId: String = ""
}
