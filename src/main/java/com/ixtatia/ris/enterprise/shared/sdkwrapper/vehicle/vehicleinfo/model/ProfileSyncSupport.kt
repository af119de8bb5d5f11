/*
 * Profile-sync support states, each converted one to one into the SDK's same-named
 * ProfileSyncSupport constant.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

enum class ProfileSyncSupport {
    UNKNOWN,
    SUPPORTED,
    MANAGE_IN_HEAD_UNIT,
    SERVICE_NOT_ACTIVE,
    UNSUPPORTED;

    /**
     * The mapping goes by name, so it works even though this enum's constant order differs from
     * NormalizedProfileControlSupport. For example, UNSUPPORTED is last here but third there.
     */
    internal fun mapProfileSyncSupport() = when (this) {
        UNKNOWN -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport.UNKNOWN
        SUPPORTED -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport.SUPPORTED
        MANAGE_IN_HEAD_UNIT -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport.MANAGE_IN_HEAD_UNIT
        SERVICE_NOT_ACTIVE -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport.SERVICE_NOT_ACTIVE
        UNSUPPORTED -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport.UNSUPPORTED
    }
}
