package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class TireSrdkState(override val id: Int) : IndexedEnum {
    NO_WARNING(0),
    SOFT_WARNING(1),
    LOW_PRESSURE(2),
    DEFLATION(3),
    UNKNOWN(-1);

    public companion object : GettableById<TireSrdkState>(entries, UNKNOWN)
}
