/*
 * Names the integer codes the backend sends as ChildPresenceDetectionWarningLastEvent.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ChildPresenceDetectionWarningLastEvent.
 */
public enum class ChildPresenceDetectionWarningLastEvent(override val id: Int) : IndexedEnum {
    /**
     * Both NO_WARNING_INITIAL (0) and NO_WARNING_NO_EVENT (7) name a no-warning state.
     * WARNING_DEACTIVATED (6) has more specific siblings at ids 9 to 11, so one condition may span
     * several ids.
     */
    NO_WARNING_INITIAL(0),
    WARNING_ACTIVE_TEMPERATURE_DECREASE(1),
    WARNING_ACTIVE_TEMPERATURE_INCREASE(2),
    WARNING_ACTIVE_BATTERY_LOW(3),
    WARNING_ACTIVE_ECALL_SOON(4),
    WARNING_ACTIVE_ECALL_TRANSMITTED(5),
    WARNING_DEACTIVATED(6),
    NO_WARNING_NO_EVENT(7),
    WARNING_DELAYED(8),
    WARNING_DEACTIVATED_BATTERY(9),
    WARNING_DEACTIVATED_ERROR(10),
    WARNING_DEACTIVATED_UNLOCK(11),
    WARNING_ACTIVE_ECALL_NOT_AVAILABLE(12),
    WARNING_ACTIVE_ECALL_NOT_AVAILABLE_PUSH_NOTIFICATION(13),
    CAMERA_NOT_AVAILABLE(14),
    /**
     * UNKNOWN has id -1, outside the range 0 to 14 used by the other entries, so it never shares
     * an id with them.
     */
    UNKNOWN(-1);

    /**
     * The companion is given all entries, with UNKNOWN as its fallback.
     */
    public companion object : GettableById<ChildPresenceDetectionWarningLastEvent>(entries, UNKNOWN)
}
