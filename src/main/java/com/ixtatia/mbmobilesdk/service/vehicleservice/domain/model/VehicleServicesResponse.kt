package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/** The service groups of a vehicle together with the prerequisites its services name. */
data class VehicleServicesResponse(
    val groups: List<ServiceGroup> = emptyList(),
    val prerequisites: List<Prerequisite> = emptyList()
)
