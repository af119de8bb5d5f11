package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ActivationState.
 */
public enum class ChargingBreakClockTimerActivationState(override val id: Int) : IndexedEnum {
    ACTIVATION_STATE_UNKNOWN(0),
    ACTIVATED(1),
    DEACTIVATED(2),
    DELETE(3),
    UNKNOWN(-1);

    public companion object : GettableById<ChargingBreakClockTimerActivationState>(entries, UNKNOWN)
}
