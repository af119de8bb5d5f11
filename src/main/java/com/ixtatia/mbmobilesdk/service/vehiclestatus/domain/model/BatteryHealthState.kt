/*
 * Names the integer codes the backend sends as BatteryHealth, giving each a fixed id.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as BatteryHealth.
 */
public enum class BatteryHealthState(override val id: Int) : IndexedEnum {
    /**
     * Ids 0 through 10 follow declaration order, so each matches its entry's ordinal. UNKNOWN
     * breaks this, with id -1 at ordinal 11.
     */
    BATTERY_GREEN_STATE(0),
    BATTERY_YELLOW_STATE(1),
    BATTERY_RED_STATE(2),
    ISSUE_WITH_DATA_EVALUATION(3),
    NO_EVALUATION_POSSIBLE(4),
    BATTERY_CHANGED(5),
    BATTERY_HEALTH_CANNOT_BE_CALCULATED(6),
    NO_MB_ORIGINAL_BATTERY(7),
    TECHNICAL_LIMITATION_FROM_VEHICLE(8),
    GENERAL_TECHNICAL_ERROR(9),
    GENERAL_PROCESS_ERROR(10),
    UNKNOWN(-1);

    /**
     * The companion is given all entries, with UNKNOWN as its fallback.
     */
    public companion object : GettableById<BatteryHealthState>(entries, UNKNOWN)
}
