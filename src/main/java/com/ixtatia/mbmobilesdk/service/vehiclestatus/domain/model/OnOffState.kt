package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.BooleanEnum
import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableByBoolean

/**
 * Domain value of a vehicle attribute that the backend sends as a boolean.
 */
public enum class OnOffState(override val value: Boolean?) : BooleanEnum {
    OFF(false),
    ON(true),
    UNKNOWN(null);

    public companion object : GettableByBoolean<OnOffState>(entries, UNKNOWN)
}
