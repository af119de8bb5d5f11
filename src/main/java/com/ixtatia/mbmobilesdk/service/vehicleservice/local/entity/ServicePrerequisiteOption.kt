package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class ServicePrerequisiteOption(
    val name: String
) {
    var prerequisiteId: String = ""
    var prerequisiteOptionId: String = ""
}
