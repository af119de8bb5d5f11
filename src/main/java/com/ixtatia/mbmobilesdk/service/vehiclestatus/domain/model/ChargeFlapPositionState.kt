package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ChargeFlapsPositionState.
 */
public enum class ChargeFlapPositionState(override val id: Int) : IndexedEnum {
    DEFAULT(0),
    OPEN(1),
    CLOSED(2),
    FLAP_PRESSED(3),
    UNKNOWN(4);

    public companion object : GettableById<ChargeFlapPositionState>(entries, UNKNOWN)
}
