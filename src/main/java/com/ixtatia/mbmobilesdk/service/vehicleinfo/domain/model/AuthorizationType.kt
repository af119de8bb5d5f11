package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * Through whom the user may use the vehicle.
 */
enum class AuthorizationType {
    USER,
    COMPANY,
    PARTNER
}
