package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/** The user's rights on a service. */
enum class ServiceRight {
    READ,
    ACTIVATE,
    DEACTIVATE,
    EXECUTE,
    MANAGE,
    UNKNOWN
}
