package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class CombinedServiceGroup(
    val serviceGroup: ServiceGroup,
    val images: List<ServiceImage>,
    val services: List<CombinedService>
)
