package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as TowProtectionSelectionStatus.
 */
public enum class TowProtectionSelectionState(override val id: Int) : IndexedEnum {
    DESELETED(0),
    SELECTED(1),
    UNKNOWN(-1);

    public companion object : GettableById<TowProtectionSelectionState>(entries, UNKNOWN)
}
