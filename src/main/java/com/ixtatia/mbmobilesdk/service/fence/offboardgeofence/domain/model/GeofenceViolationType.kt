package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model

/** Whether leaving, entering or both count as a violation. */
enum class GeofenceViolationType {
    LEAVE,
    ENTER,
    LEAVE_AND_ENTER
}
