package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as Status.
 */
public enum class Status(override val id: Int) : IndexedEnum {
    STATE_OK(0),
    STATE_UNSPECIFIED_ERROR(1),
    STATE_CONDITIONING_NOT_NECESSARY(2),
    STATE_TIME_NOT_SUFFICIENT(3),
    STATE_BATTERY_LEVEL_LOW(4),
    UNKNOWN(-1);

    public companion object : GettableById<Status>(entries, UNKNOWN)
}
