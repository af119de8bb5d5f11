package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as SohCalibrationRequired.
 */
public enum class SohCalibrationRequired(override val id: Int) : IndexedEnum {
    NOT_REQUIRED(0),
    REQUIRED(1),
    UNKNOWN(-1);

    public companion object : GettableById<SohCalibrationRequired>(entries, UNKNOWN)
}
