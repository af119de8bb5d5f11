package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class DoorLockState(override val id: Int) : IndexedEnum {
    UNLOCKED(0),
    LOCKED_INTERNAL(1),
    LOCKED_EXTERNAL(2),
    UNLOCKED_SELECTIVE(3),
    UNKNOWN(-1);

    public companion object : GettableById<DoorLockState>(entries, UNKNOWN)
}
