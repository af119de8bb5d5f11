package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class IgnitionState(override val id: Int) : IndexedEnum {
    LOCK(0),
    OFF(1),
    ACCESSORY(2),
    ON(3),
    START(4),
    UNKNOWN(-1);

    public companion object : GettableById<IgnitionState>(entries, UNKNOWN)
}
