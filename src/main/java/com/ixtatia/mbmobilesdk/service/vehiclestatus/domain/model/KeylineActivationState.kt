package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as State.
 */
public enum class KeylineActivationState(override val id: Int) : IndexedEnum {
    UNKNOWN(0),
    ALL_ACTIVE(1),
    SELECTIVE_DEACTIVATED(2),
    ALL_DEACTIVATED(3);

    public companion object : GettableById<KeylineActivationState>(entries, UNKNOWN)
}
