package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class CombinedService(
    val service: Service,
    val allowedActions: List<ServiceAllowedAction>,
    val prerequisites: List<CombinedServicePrerequisite>,
    val rights: List<ServiceRight>
)
