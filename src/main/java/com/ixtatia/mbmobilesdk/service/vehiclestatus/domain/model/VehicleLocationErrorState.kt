package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class VehicleLocationErrorState(override val id: Int) : IndexedEnum {
    OK(0),
    SERVICE_INACTIVE(1),
    TRACKING_INACTIVE(2),
    PARKED(3),
    IGNITION_ON(4),
    UNKNOWN(-1);

    public companion object : GettableById<VehicleLocationErrorState>(entries, UNKNOWN)
}
