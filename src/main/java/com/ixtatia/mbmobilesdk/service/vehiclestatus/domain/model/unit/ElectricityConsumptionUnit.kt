package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ElectricityConsumptionUnit.
 */
public enum class ElectricityConsumptionUnit(override val id: Int) : IndexedEnum {
    UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT(0),
    KWH_PER_100KM(1),
    KM_PER_KWH(2),
    KWH_PER_100MI(3),
    M_PER_KWH(4),
    MPGE(5);

    public companion object : GettableById<ElectricityConsumptionUnit>(entries, UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT)
}
