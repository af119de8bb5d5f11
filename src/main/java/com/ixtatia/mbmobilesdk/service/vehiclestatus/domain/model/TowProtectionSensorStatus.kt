package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class TowProtectionSensorStatus(override val id: Int) : IndexedEnum {
    ACTIVE(0),
    NOT_ACTIVE_SELECTED(1),
    NOT_ACTIVE_UNSELECTED(2),
    PROCESSING(3),
    UNKNOWN(-1);

    public companion object : GettableById<TowProtectionSensorStatus>(entries, UNKNOWN)
}
