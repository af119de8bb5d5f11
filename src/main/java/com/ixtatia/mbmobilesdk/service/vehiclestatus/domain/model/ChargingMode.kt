package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class ChargingMode(override val id: Int) : IndexedEnum {
    AC1(0),
    AC3(1),
    DC(2),
    UNKNOWN(-1);

    public companion object : GettableById<ChargingMode>(entries, UNKNOWN)
}
