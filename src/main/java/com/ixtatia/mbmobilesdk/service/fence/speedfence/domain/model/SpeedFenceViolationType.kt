/*
 * Mirrors ApiViolationType; SpeedFenceMapper converts between the two by matching constant.
 */
package com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model

enum class SpeedFenceViolationType {
    LEAVE,
    ENTER,
    LEAVE_AND_ENTER
}
