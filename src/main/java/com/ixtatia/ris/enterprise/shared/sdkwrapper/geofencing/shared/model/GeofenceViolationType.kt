/*
 * Wrapper enum with one-to-one conversions in both directions: mapGeofenceViolationType for
 * sending to the SDK and mapToWrapperModel for reading SDK results. Both whens are exhaustive
 * without an else, so a constant added on either side stops compiling until it is mapped.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model

import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolationType as SDKGeofenceViolationType

/**
 * When a geofence reports the vehicle: on leaving, on entering, or both.
 */
enum class GeofenceViolationType {
    LEAVE,
    ENTER,
    LEAVE_AND_ENTER;

    internal fun mapGeofenceViolationType(): SDKGeofenceViolationType = when (this) {
        LEAVE -> SDKGeofenceViolationType.LEAVE
        ENTER -> SDKGeofenceViolationType.ENTER
        LEAVE_AND_ENTER -> SDKGeofenceViolationType.LEAVE_AND_ENTER
    }
}

fun SDKGeofenceViolationType.mapToWrapperModel(): GeofenceViolationType = when (this) {
    SDKGeofenceViolationType.LEAVE -> GeofenceViolationType.LEAVE
    SDKGeofenceViolationType.ENTER -> GeofenceViolationType.ENTER
    SDKGeofenceViolationType.LEAVE_AND_ENTER -> GeofenceViolationType.LEAVE_AND_ENTER
}
