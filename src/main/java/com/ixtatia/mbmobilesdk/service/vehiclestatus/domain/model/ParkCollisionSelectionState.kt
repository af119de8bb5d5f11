package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ParkCollisionSelectionStatus.
 */
public enum class ParkCollisionSelectionState(override val id: Int) : IndexedEnum {
    UNKNOWN(0),
    DESELECTED(1),
    SELECTED(2);

    public companion object : GettableById<ParkCollisionSelectionState>(entries, UNKNOWN)
}
