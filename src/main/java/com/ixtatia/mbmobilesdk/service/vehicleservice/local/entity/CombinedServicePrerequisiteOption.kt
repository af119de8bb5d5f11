package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class CombinedServicePrerequisiteOption(
    val servicePrerequisiteOption: ServicePrerequisiteOption,
    val missingFields: List<ServicePrerequisiteMissingField>
)
