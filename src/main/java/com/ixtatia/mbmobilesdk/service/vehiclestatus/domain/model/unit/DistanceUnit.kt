package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as DistanceUnit.
 */
public enum class DistanceUnit(override val id: Int) : IndexedEnum {
    UNSPECIFIED_DISTANCE_UNIT(0),
    KILOMETERS(1),
    MILES(2);

    public companion object : GettableById<DistanceUnit>(entries, UNSPECIFIED_DISTANCE_UNIT)
}
