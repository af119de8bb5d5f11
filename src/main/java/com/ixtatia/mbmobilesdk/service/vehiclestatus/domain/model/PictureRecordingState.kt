package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as PictureRecordingStatus.
 */
public enum class PictureRecordingState(override val id: Int) : IndexedEnum {
    NOT_ACTIVE(0),
    ACTIVE(1),
    UNKNOWN(-1);

    public companion object : GettableById<PictureRecordingState>(entries, UNKNOWN)
}
