package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ChargingTimerAction.
 */
public enum class ChargingTimerAction(override val id: Int) : IndexedEnum {
    UNKNOWN(0),
    DEACTIVATED(1),
    ACTIVE(2),
    DELETED(3);

    public companion object : GettableById<ChargingTimerAction>(entries, UNKNOWN)
}
