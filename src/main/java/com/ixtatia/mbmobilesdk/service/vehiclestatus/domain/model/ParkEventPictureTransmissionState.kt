package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ParkEventPictureTransmissionStatus.
 */
public enum class ParkEventPictureTransmissionState(override val id: Int) : IndexedEnum {
    UNKNOWN(0),
    IDLE(1),
    RECORDING(2),
    UPLOADING(3);

    public companion object : GettableById<ParkEventPictureTransmissionState>(entries, UNKNOWN)
}
