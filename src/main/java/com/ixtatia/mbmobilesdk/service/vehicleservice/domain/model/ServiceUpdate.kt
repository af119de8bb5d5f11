package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/** A new activation status of one service. */
data class ServiceUpdate(
    val id: Int,
    val status: ServiceStatus
)
