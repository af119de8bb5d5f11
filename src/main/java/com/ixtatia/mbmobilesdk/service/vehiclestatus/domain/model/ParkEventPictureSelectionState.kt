package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ParkEventPictureSelectionStatus.
 */
public enum class ParkEventPictureSelectionState(override val id: Int) : IndexedEnum {
    UNKNOWN(0),
    INACTIVE(1),
    ACTIVE(2);

    public companion object : GettableById<ParkEventPictureSelectionState>(entries, UNKNOWN)
}
