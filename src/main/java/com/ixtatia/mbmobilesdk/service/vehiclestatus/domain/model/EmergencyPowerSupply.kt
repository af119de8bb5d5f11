package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as EmergencyPowerSupply.
 */
public enum class EmergencyPowerSupply(override val id: Int) : IndexedEnum {
    EMERGENCY_POWER_SUPPLY_UNKNOWN(0),
    EMERGENCY_POWER_SUPPLY_OFF(1),
    EMERGENCY_POWER_SUPPLY_ON(2),
    UNKNOWN(-1);

    public companion object : GettableById<EmergencyPowerSupply>(entries, UNKNOWN)
}
