/*
 * Numbers the conditioning states seen while charging: 0 is inactive, 1 to 4 are heating and 5 to
 * 8 are cooling, each in the order active, successful, not sufficient, recommendation.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as HvBatteryPrecondStatesCharging.
 */
public enum class HvBatteryPrecondStatesCharging(override val id: Int) : IndexedEnum {
    INACTIVE(0),
    CHARGING_HEATING_ACTIVE(1),
    CHARGING_HEATING_SUCCESSFUL(2),
    CHARGING_HEATING_NOT_SUFFICIENT(3),
    CHARGING_HEATING_RECOMMENDATION(4),
    CHARGING_COOLING_ACTIVE(5),
    CHARGING_COOLING_SUCCESSFUL(6),
    CHARGING_COOLING_NOT_SUFFICIENT(7),
    CHARGING_COOLING_RECOMMENDATION(8),
    /**
     * Its id -1 stays clear of the 0 to 8 range of the real states.
     */
    UNKNOWN(-1);

    public companion object : GettableById<HvBatteryPrecondStatesCharging>(entries, UNKNOWN)
}
