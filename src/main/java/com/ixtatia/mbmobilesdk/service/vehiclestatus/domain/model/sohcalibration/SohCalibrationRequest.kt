package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as SohCalibrationRequest.
 */
public enum class SohCalibrationRequest(override val id: Int) : IndexedEnum {
    NO_REQUEST(0),
    LOW_REQUEST(1),
    HIGH_REQUEST(2),
    UNKNOWN(-1);

    public companion object : GettableById<SohCalibrationRequest>(entries, UNKNOWN)
}
