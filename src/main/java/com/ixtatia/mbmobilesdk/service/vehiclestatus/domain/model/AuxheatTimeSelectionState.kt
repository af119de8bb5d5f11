package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class AuxheatTimeSelectionState(override val id: Int) : IndexedEnum {
    NONE(0),
    TIME1(1),
    TIME2(2),
    TIME3(3),
    UNKNOWN(-1);

    public companion object : GettableById<AuxheatTimeSelectionState>(entries, UNKNOWN)
}
