package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class OperatingMode(override val id: Int) : IndexedEnum {
    NORMAL(0),
    ECO(1),
    UNKNOWN(-1);

    public companion object : GettableById<OperatingMode>(entries, UNKNOWN)
}
