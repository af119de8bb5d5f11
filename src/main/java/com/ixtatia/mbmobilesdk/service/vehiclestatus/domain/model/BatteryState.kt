package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class BatteryState(override val id: Int) : IndexedEnum {
    GREEN(0),
    YELLOW(1),
    RED(2),
    SERVICE_DISABLED(3),
    VEHICLE_NOT_AVAILABLE(4),
    UNKNOWN(-1);

    public companion object : GettableById<BatteryState>(entries, UNKNOWN)
}
