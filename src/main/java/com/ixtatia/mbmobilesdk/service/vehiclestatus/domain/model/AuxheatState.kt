package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class AuxheatState(override val id: Int) : IndexedEnum {
    INACTIVE(0),
    NORMAL_HEATING(1),
    NORMAL_VENTILATION(2),
    MANUAL_HEATING(3),
    POST_HEATING(4),
    POST_VENTILATION(5),
    AUTO_HEATING(6),
    UNKNOWN(-1);

    public companion object : GettableById<AuxheatState>(entries, UNKNOWN)
}
