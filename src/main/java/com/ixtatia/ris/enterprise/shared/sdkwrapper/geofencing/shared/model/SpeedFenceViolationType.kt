/*
 * Wrapper-side kind of speed fence violation that converts to the SDK's own enum and to the
 * geofence violation type, each constant mapping to the same-named one.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model

import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFenceViolationType as SDKSpeedFenceViolationType

enum class SpeedFenceViolationType {
    LEAVE,
    ENTER,
    LEAVE_AND_ENTER;

    /**
     * Internal, so only this module produces SDK values; the exhaustive when fails compilation if
     * a new constant is left unmapped.
     */
    internal fun mapSpeedFenceViolationType(): SDKSpeedFenceViolationType = when (this) {
        LEAVE -> SDKSpeedFenceViolationType.LEAVE
        ENTER -> SDKSpeedFenceViolationType.ENTER
        LEAVE_AND_ENTER -> SDKSpeedFenceViolationType.LEAVE_AND_ENTER
    }

    fun mapToGeofenceViolationType() = when (this) {
        LEAVE -> GeofenceViolationType.LEAVE
        ENTER -> GeofenceViolationType.ENTER
        LEAVE_AND_ENTER -> GeofenceViolationType.LEAVE_AND_ENTER
    }
}
