package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class SunroofEventState(override val id: Int) : IndexedEnum {
    NONE(0),
    RAIN_LIFT(1),
    AUTOMATIC_LIFT(2),
    UNKNOWN(-1);

    public companion object : GettableById<SunroofEventState>(entries, UNKNOWN)
}
