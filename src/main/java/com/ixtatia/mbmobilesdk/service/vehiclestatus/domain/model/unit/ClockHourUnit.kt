package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ClockHourUnit.
 */
public enum class ClockHourUnit(override val id: Int) : IndexedEnum {
    UNSPECIFIED_CLOCK_HOUR_UNIT(0),
    T12H(1),
    T24H(2);

    public companion object : GettableById<ClockHourUnit>(entries, UNSPECIFIED_CLOCK_HOUR_UNIT)
}
