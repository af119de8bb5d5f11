package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as RatioUnit.
 */
public enum class RatioUnit(override val id: Int) : IndexedEnum {
    UNSPECIFIED_RATIO_UNIT(0),
    PERCENT(1);

    public companion object : GettableById<RatioUnit>(entries, UNSPECIFIED_RATIO_UNIT)
}
