package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class ParkEventLevel(override val id: Int) : IndexedEnum {
    LOW(0),
    MEDIUM(1),
    HIGH(2),
    UNKNOWN(-1);

    public companion object : GettableById<ParkEventLevel>(entries, UNKNOWN)
}
