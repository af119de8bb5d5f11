package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ParkCollisionInactiveReason.
 */
public enum class ParkCollisionInactiveReasonState(override val id: Int) : IndexedEnum {
    UNKNOWN(0),
    NONE(1),
    VEHICLE_MOVING(2),
    LOW_BATTERY(3),
    SYSTEM_ERROR(4);

    public companion object : GettableById<ParkCollisionInactiveReasonState>(entries, UNKNOWN)
}
