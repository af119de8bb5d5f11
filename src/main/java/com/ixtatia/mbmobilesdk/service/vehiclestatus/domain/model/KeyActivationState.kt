package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.BooleanEnum
import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableByBoolean

/**
 * Domain value of a vehicle attribute that the backend sends as a boolean.
 */
public enum class KeyActivationState(override val value: Boolean?) : BooleanEnum {
    ALL_KEYS_INACTIVE(false),
    ALL_KEYS_ACTIVE(true),
    UNKNOWN(null);

    public companion object : GettableByBoolean<KeyActivationState>(entries, UNKNOWN)
}
