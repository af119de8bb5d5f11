package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class SensorState(override val id: Int) : IndexedEnum {
    ALL_AVAILABLE(0),
    ONE_TO_THREE_MISSING(1),
    ALL_MISSING(2),
    SYSTEM_ERROR(3),
    AUTOLOCATE_ERROR(4),
    UNKNOWN(-1);

    public companion object : GettableById<SensorState>(entries, UNKNOWN)
}
