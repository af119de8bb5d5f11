package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Ids 0 to 10 are contiguous, with NO_RESTRICTION at 0; every nonzero id names a reason the power
 * is limited.
 */
public enum class ChargingPowerRestriction(override val id: Int): IndexedEnum {
    /**
     * No restriction
     */
    NO_RESTRICTION(0),

    /**
     * Eco charging is active
     */
    ECO_CHARGING_ACTIVE(1),

    /**
     * Power reduced due to customer setting
     */
    REDUCED_DUE_TO_CUSTOMER_SETTING(2),

    /**
     * Power reduced due to vehicle charging system
     */
    REDUCED_DUE_TO_VEHICLE_CHARGING_SYSTEM(3),

    /**
     * Power reduced due to remotely set limit
     */
    REDUCED_DUE_TO_REMOTE_CONTROL(4),

    /**
     * Power reduced due to charging infrastructure limitation
     */
    REDUCED_DUE_TO_CHARGING_INFRASTRUCTURE(5),

    /**
     * Power reduced due to charging strategy
     */
    REDUCED_DUE_TO_CHARGING_STRATEGY(6),

    /**
     * HV battery state of charge too low
     */
    STATE_OF_CHARGE_TOO_LOW(7),

    /**
     * HV battery state of charge too high
     */
    STATE_OF_CHARGE_TOO_HIGH(8),

    /**
     * HV battery temperature too low
     */
    BATTERY_TEMPERATURE_TOO_LOW(9),

    /**
     * HV battery temperature too high
     */
    BATTERY_TEMPERATURE_TOO_HIGH(10),

    /**
     * UNKNOWN sits at -1, outside that range, and is passed to GettableById as the second argument
     * after entries.
     */
    UNKNOWN(-1);

    public companion object: GettableById<ChargingPowerRestriction>(entries, UNKNOWN)
}
