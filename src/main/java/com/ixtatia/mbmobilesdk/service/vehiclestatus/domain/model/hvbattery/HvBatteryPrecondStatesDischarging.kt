/*
 * Numbers the conditioning states seen while discharging with the same ids as the charging states:
 * 0 is inactive, 1 to 4 are heating and 5 to 8 are cooling.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as HvBatteryPrecondStatesDischarging.
 */
public enum class HvBatteryPrecondStatesDischarging(override val id: Int) : IndexedEnum {
    DISCHARGING_INACTIVE(0),
    DISCHARGING_HEATING_ACTIVE(1),
    DISCHARGING_HEATING_SUCCESSFUL(2),
    DISCHARGING_HEATING_NOT_SUFFICIENT(3),
    DISCHARGING_HEATING_RECOMMENDATION(4),
    DISCHARGING_COOLING_ACTIVE(5),
    DISCHARGING_COOLING_SUCCESSFUL(6),
    DISCHARGING_COOLING_NOT_SUFFICIENT(7),
    DISCHARGING_COOLING_RECOMMENDATION(8),
    UNKNOWN(-1);

    /**
     * The companion is built from all entries plus UNKNOWN, whose id -1 matches none of the ids 0
     * to 8.
     */
    public companion object : GettableById<HvBatteryPrecondStatesDischarging>(entries, UNKNOWN)
}
