package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class RooftopState(override val id: Int) : IndexedEnum {
    UNLOCKED(0),
    OPEN_LOCKED(1),
    CLOSE_LOCKED(2),
    UNKNOWN(-1);

    public companion object : GettableById<RooftopState>(entries, UNKNOWN)
}
