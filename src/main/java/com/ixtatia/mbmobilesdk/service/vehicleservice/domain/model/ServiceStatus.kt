package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/** Activation state of a service; the names are those of the backend and the socket. */
enum class ServiceStatus {
    UNKNOWN,
    ACTIVE,
    INACTIVE,
    ACTIVATION_PENDING,
    DEACTIVATION_PENDING
}
