package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class ChargeCouplerLockStatus(override val id: Int) : IndexedEnum {
    LOCKED(0),
    UNLOCKED(1),
    NOT_DEFINED(2),
    UNKNOWN(-1);

    public companion object : GettableById<ChargeCouplerLockStatus>(entries, UNKNOWN)
}
