/*
 * Normalized profile-control support states, each converted one to one into the SDK's
 * ProfileSyncSupport constant of the same name.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

enum class NormalizedProfileControlSupport {
    UNKNOWN,
    SUPPORTED,
    UNSUPPORTED,
    MANAGE_IN_HEAD_UNIT,
    SERVICE_NOT_ACTIVE;

    /**
     * The when is an expression, so adding a constant here without a matching branch stops the
     * code from compiling.
     */
    internal fun mapNormalizedProfileControlSupport() =
        when (this) {
            // The target is the SDK's ProfileSyncSupport type, not this package's
            // NormalizedProfileControlSupport or ProfileSyncSupport.
            UNKNOWN -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport.UNKNOWN
            SUPPORTED -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport.SUPPORTED
            UNSUPPORTED -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport.UNSUPPORTED
            MANAGE_IN_HEAD_UNIT -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport.MANAGE_IN_HEAD_UNIT
            SERVICE_NOT_ACTIVE -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport.SERVICE_NOT_ACTIVE
        }
}
