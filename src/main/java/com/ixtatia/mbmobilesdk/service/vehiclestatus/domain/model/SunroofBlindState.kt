package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class SunroofBlindState(override val id: Int) : IndexedEnum {
    OPEN(0),
    CLOSED(1),
    OPENING(2),
    CLOSING(3),
    UNKNOWN(-1);

    public companion object : GettableById<SunroofBlindState>(entries, UNKNOWN)
}
