package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.BooleanEnum
import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableByBoolean

/**
 * Domain value of a vehicle attribute that the backend sends as a boolean.
 */
public enum class SpeedUnitType(override val value: Boolean?) : BooleanEnum {
    KM_PER_H(false),
    MILES_PER_H(true),
    UNKNOWN(null);

    public companion object : GettableByBoolean<SpeedUnitType>(entries, UNKNOWN)
}
