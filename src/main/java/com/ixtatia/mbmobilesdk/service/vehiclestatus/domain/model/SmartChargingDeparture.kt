package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.BooleanEnum
import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableByBoolean

/**
 * Domain value of a vehicle attribute that the backend sends as a boolean.
 */
public enum class SmartChargingDeparture(override val value: Boolean?) : BooleanEnum {
    INACTIVE(false),
    ACTIVE(true),
    UNKNOWN(null);

    public companion object : GettableByBoolean<SmartChargingDeparture>(entries, UNKNOWN)
}
