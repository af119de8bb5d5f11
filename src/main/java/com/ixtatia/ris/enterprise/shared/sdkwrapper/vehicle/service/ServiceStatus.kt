/*
 * Lists service activation states, including the pending transitions, and converts each one to the
 * SDK status of the same name.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus as SDKServiceStatus

enum class ServiceStatus {
    UNKNOWN,
    ACTIVE,
    INACTIVE,
    ACTIVATION_PENDING,
    DEACTIVATION_PENDING;
    /**
     * Because this when has no else branch, it stops compiling if a new status is added without
     * its SDK counterpart.
     */
    internal fun mapServiceStatus(): SDKServiceStatus = when (this) {
        UNKNOWN -> SDKServiceStatus.UNKNOWN
        ACTIVE -> SDKServiceStatus.ACTIVE
        INACTIVE -> SDKServiceStatus.INACTIVE
        ACTIVATION_PENDING -> SDKServiceStatus.ACTIVATION_PENDING
        DEACTIVATION_PENDING -> SDKServiceStatus.DEACTIVATION_PENDING
    }
}
