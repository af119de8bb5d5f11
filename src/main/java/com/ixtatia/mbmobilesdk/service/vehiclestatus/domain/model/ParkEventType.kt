package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class ParkEventType(override val id: Int) : IndexedEnum {
    IDLE(0),
    FRONT_LEFT(1),
    FRONT_MIDDLE(2),
    FRONT_RIGHT(3),
    RIGHT(4),
    REAR_RIGHT(5),
    REAR_MIDDLE(6),
    REAR_LEFT(7),
    LEFT(8),
    DIRECTION_UNKNOWN(9),
    UNKNOWN(-1);

    public companion object : GettableById<ParkEventType>(entries, UNKNOWN)
}
