package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.BooleanEnum
import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableByBoolean

/**
 * Domain value of a vehicle attribute that the backend sends as a boolean.
 */
public enum class LastParkEventState(override val value: Boolean?) : BooleanEnum {
    CONFIRMED(false),
    NOT_CONFIRMED(true),
    UNKNOWN(null);

    public companion object : GettableByBoolean<LastParkEventState>(entries, UNKNOWN)
}
