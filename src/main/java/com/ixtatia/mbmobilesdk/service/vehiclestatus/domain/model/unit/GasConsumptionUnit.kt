package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as GasConsumptionUnit.
 */
public enum class GasConsumptionUnit(override val id: Int) : IndexedEnum {
    UNSPECIFIED_GAS_CONSUMPTION_UNIT(0),
    KG_PER_100KM(1),
    KM_PER_KG(2),
    M_PER_KG(3);

    public companion object : GettableById<GasConsumptionUnit>(entries, UNSPECIFIED_GAS_CONSUMPTION_UNIT)
}
