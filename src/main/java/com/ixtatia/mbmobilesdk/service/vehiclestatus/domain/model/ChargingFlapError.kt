/*
 * Lists charging flap error states, each keyed by an integer id, and builds the companion
 * GettableById from all entries plus UNKNOWN (-1).
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

public enum class ChargingFlapError(override val id: Int) : IndexedEnum {
    NO_INFO_OR_ERROR_MESSAGE(0),

    OPENING_DEFECT_SEARCH_WORKSHOP(1),

    /**
     * Charging flap is blocked
     */
    BLOCKED(2),

    /**
     * Ids jump from 2 to 4 here; no constant carries id 3.
     */
    DRIVING_POSITION_NOT_PARKING(4),

    /**
     * Unknown Status
     */
    STATE_UNKNOWN(5),

    PRESSED_DETECTION_DEFECT(6),

    /**
     * Error with automatic closing of charging flap
     */
    CLOSING_OF_AUTOMATED_FLAP_DEFECT(7),

    UNKNOWN(-1);

    public companion object : GettableById<ChargingFlapError>(entries, UNKNOWN)
}
