package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class ServiceImage(
    val imageUrl: String,
    val imageType: String?,
    val imageETag: String?
) {
    var serviceGroupUniqueId: String = ""
}
