package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as PressureUnit.
 */
public enum class PressureUnit(override val id: Int) : IndexedEnum {
    UNSPECIFIED_PRESSURE_UNIT(0),
    KPA(1),
    BAR(2),
    PSI(3);

    public companion object : GettableById<PressureUnit>(entries, UNSPECIFIED_PRESSURE_UNIT)
}
