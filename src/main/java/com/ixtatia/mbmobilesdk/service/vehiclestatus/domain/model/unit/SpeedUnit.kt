package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as SpeedUnit.
 */
public enum class SpeedUnit(override val id: Int) : IndexedEnum {
    UNSPECIFIED_SPEED_UNIT(0),
    KM_PER_H(1),
    M_PER_H(2);

    public companion object : GettableById<SpeedUnit>(entries, UNSPECIFIED_SPEED_UNIT)
}
