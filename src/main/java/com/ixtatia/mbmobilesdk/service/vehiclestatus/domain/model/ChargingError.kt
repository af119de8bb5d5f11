package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Each constant carries its own id, so reordering the constants changes no id. Ids must stay
 * distinct for a lookup by id to be unambiguous.
 */
public enum class ChargingError(override val id: Int) : IndexedEnum {
    /**
     * NONE (0) and NO_INFO_OR_ERROR_MESSAGE (14) are separate constants with separate ids, and
     * neither maps to the other.
     */
    NONE(0),

    /**
     * Cable not connected
     */
    CABLE(1),

    /**
     * Charging disorder
     */
    CHARGING_DISORDER(2),

    /**
     * Wrong charging station
     */
    CHARGING_STATION(3),

    /**
     * Wrong charging method
     */
    CHARGING_TYPE(4),

    /**
     * Chademo inlet unlock error
     */
    CHADEMO_INLET_UNLOCK_ERROR(5),

    /**
     * Defect in DC charging system
     */
    DC_INTERNAL_COMPONENT_DEFECT(6),

    /**
     * Defect in AC charging system
     */
    AC_INTERNAL_COMPONENT_DEFECT(7),

    /**
     * Authorization failed
     */
    AUTHORIZATION_FAILED(8),

    /**
     * MESSAGE_9 to MESSAGE_13 cover ids 9 through 13, so the ids 0 to 26 have no gaps.
     */
    MESSAGE_9(9),

    MESSAGE_10(10),

    MESSAGE_11(11),

    MESSAGE_12(12),

    MESSAGE_13(13),

    /**
     * No info or error message
     */
    NO_INFO_OR_ERROR_MESSAGE(14),

    /**
     * Disturbance in charging system
     */
    CHARGING_SYSTEM_DEFECT(15),

    /**
     * Error in DC charging
     */
    DC_CHARGING_DEFECT(16),

    /**
     * Error in AC charging
     */
    AC_CHARGING_DEFECT(17),

    /**
     * Disturbance: replug charging cable
     */
    REPLUG_CHARGING_CABLE(18),

    /**
     * Charging point does not respond. Repeat charging process.
     */
    EVSE_DOES_NOT_RESPOND_RECONNECT(19),

    /**
     * Charging point does not respond. Use other authorization.
     */
    EVSE_DOES_NOT_RESPOND_USE_OTHER_AUTH(20),

    /**
     * Charging point defective.
     */
    EVSE_DOES_NOT_RESPOND_EVSE_DEFECT(21),

    /**
     * Unable to verify. Try different charging point.
     */
    EVSE_DOES_NOT_RESPOND_TRY_OTHER(22),

    /**
     * EV initiated shutdown of the charging process.
     */
    EV_INITIATED_SHUTDOWN(23),

    /**
     * No Valid Plug & Charge certificate available.
     */
    NO_VALID_PLUG_AND_CHARGE_CERTIFICATE_AVAILABLE(24),

    /**
     * An unknown charging error occurred during the charging session.
     * Charging was not successfully completed.
     */
    UNKNOWN_CHARGING_ERROR_OCCURRED_CHARGING_NOT_COMPLETED(25),

    /**
     * NACS error: charging station is not compatible.
     */
    NACS_ERROR_CHARGING_STATION_NOT_COMPATIBLE(26),

    /**
     * UNKNOWN uses -1, outside 0 to 26, and is handed to GettableById together with entries.
     */
    UNKNOWN(-1);

    // @formatter:off
    public companion object : GettableById<ChargingError>(entries, UNKNOWN)
}
// @formatter:on
