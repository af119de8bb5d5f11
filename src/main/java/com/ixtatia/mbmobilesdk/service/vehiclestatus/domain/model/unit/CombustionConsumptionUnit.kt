package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as CombustionConsumptionUnit.
 */
public enum class CombustionConsumptionUnit(override val id: Int) : IndexedEnum {
    UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT(0),
    LITER_PER_100KM(1),
    KM_PER_LITER(2),
    MPG_UK(3),
    MPG_US(4);

    public companion object : GettableById<CombustionConsumptionUnit>(entries, UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT)
}
