package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as HvBatteryPrecondAvailability.
 */
public enum class HvBatteryPrecondAvailability(override val id: Int) : IndexedEnum {
    HV_BATTERY_PRECOND_AVAILABILITY_UNKNOWN(0),
    HV_BATTERY_PRECOND_AVAILABILITY_NOT_AVAILABLE(1),
    HV_BATTERY_PRECOND_AVAILABILITY_AVAILABLE(2),
    UNKNOWN(-1);

    public companion object : GettableById<HvBatteryPrecondAvailability>(entries, UNKNOWN)
}
