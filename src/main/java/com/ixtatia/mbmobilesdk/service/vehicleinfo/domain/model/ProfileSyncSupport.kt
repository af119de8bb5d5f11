package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * Whether the vehicle can synchronise user profiles.
 */
enum class ProfileSyncSupport {
    UNKNOWN,
    SUPPORTED,
    MANAGE_IN_HEAD_UNIT,
    SERVICE_NOT_ACTIVE,
    UNSUPPORTED
}
