/*
 * Reports whether occupant presence detection is blocked, which is true only when the last child
 * presence warning event is valid and equals CAMERA_NOT_AVAILABLE.
 */
package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLastEvent
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus

fun MappedVehicleStatus.isOccupantPresenceDetectionBlockedByVVRStates(): Boolean {
    // An invalid event gives false whatever its value, because the validity check short-circuits
    // first.
    return vehicleStatus.warnings.childPresenceDetectionWarningLastEvent.isValid &&
        vehicleStatus.warnings.childPresenceDetectionWarningLastEvent.value == ChildPresenceDetectionWarningLastEvent.CAMERA_NOT_AVAILABLE
}
