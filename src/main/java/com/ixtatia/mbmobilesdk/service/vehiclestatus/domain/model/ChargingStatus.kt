/*
 * Names the integer codes the backend sends for the charging status.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class ChargingStatus(override val id: Int) : IndexedEnum {
    CHARGING(0),
    CHARGING_ENDS(1),
    CHARGE_BREAK(2),
    UNPLUGGED(3),
    FAILURE(4),
    SLOW(5),
    FAST(6),
    DISCHARGING(7),
    NO_CHARGING(8),
    SLOW_CHARGING_AFTER_REACHING_TRIP_TARGET(9),
    CHARGING_AFTER_REACHING_TRIP_TARGET(10),
    FAST_CHARGING_AFTER_REACHING_TRIP_TARGET(11),
    /**
     * UNKNOWN_STATUS is an ordinary code with id 12. It is not the fallback, which is UNKNOWN with
     * id -1, so the two must not be treated as the same value.
     */
    UNKNOWN_STATUS(12),
    AC_CHARGING_ACTIVE(13),
    DC_CHARGING_ACTIVE(14),
    SOH_BATTERY_CALIBRATION_ACTIVE(15),
    COMMUNICATION_WITH_EVSE_ACTIVE_NO_ENERGY_FLOW(16),
    UNKNOWN(-1);

    /**
     * The companion is given all entries, with UNKNOWN as its fallback.
     */
    public companion object : GettableById<ChargingStatus>(entries, UNKNOWN)
}
