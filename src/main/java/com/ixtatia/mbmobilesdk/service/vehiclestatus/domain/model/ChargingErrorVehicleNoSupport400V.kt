package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ChargingErrorVehicleNoSupport400V.
 */
public enum class ChargingErrorVehicleNoSupport400V(override val id: Int) : IndexedEnum {
    CHARGING_ERROR_VEHICLE_NO_SUPPORT_400V_NO_INFO(0),
    CHARGING_ERROR_VEHICLE_NO_SUPPORT_400V_400V_CHARGING_NOT_POSSIBLE(1),
    UNKNOWN(-1);

    public companion object : GettableById<ChargingErrorVehicleNoSupport400V>(entries, UNKNOWN)
}
