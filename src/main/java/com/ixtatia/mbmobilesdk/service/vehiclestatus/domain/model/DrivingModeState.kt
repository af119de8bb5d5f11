package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class DrivingModeState(override val id: Int) : IndexedEnum {
    OFF(0),
    ON(1),
    PENDING_ON(2),
    PENDING_OFF(3),
    ERROR(4),
    UNKNOWN(-1);

    public companion object : GettableById<DrivingModeState>(entries, UNKNOWN)
}
