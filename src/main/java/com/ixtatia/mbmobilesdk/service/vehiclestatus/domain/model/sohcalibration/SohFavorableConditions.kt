package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as SohFavorableConditions.
 */
public enum class SohFavorableConditions(override val id: Int) : IndexedEnum {
    NOT_FAVORABLE(0),
    FAVOURABLE_LEVEL_1(1),
    FAVOURABLE_LEVEL_2(2),
    UNKNOWN(-1);

    public companion object : GettableById<SohFavorableConditions>(entries, UNKNOWN)
}
