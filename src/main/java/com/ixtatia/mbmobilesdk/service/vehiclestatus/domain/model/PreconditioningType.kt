package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

/**
 * Whether preconditioning runs now or for a departure time.
 */
enum class PreconditioningType {
    UNKNOWN,
    NOW,
    DEPARTURE,
    DEPARTURE_WEEKLY
}
