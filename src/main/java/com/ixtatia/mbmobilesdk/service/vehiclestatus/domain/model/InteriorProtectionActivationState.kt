package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as InteriorProtectionActivationStatus.
 */
public enum class InteriorProtectionActivationState(override val id: Int) : IndexedEnum {
    OFF(0),
    ON(1),
    INIT(2),
    UNKNOWN(-1);

    public companion object : GettableById<InteriorProtectionActivationState>(entries, UNKNOWN)
}
