package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as SocCalibrationRequest.
 */
public enum class SocCalibrationRequest(override val id: Int) : IndexedEnum {
    UNKNOWN(0),
    NO_REQUEST(1),
    LOW_REQUEST(2),
    HIGH_REQUEST(3);

    public companion object : GettableById<SocCalibrationRequest>(entries, UNKNOWN)
}
