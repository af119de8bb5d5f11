package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as SohCalibrationPlanned.
 */
public enum class SohCalibrationPlanned(override val id: Int) : IndexedEnum {
    NOT_PLANNED(0),
    PLANNED(1),
    UNKNOWN(-1);

    public companion object : GettableById<SohCalibrationPlanned>(entries, UNKNOWN)
}
