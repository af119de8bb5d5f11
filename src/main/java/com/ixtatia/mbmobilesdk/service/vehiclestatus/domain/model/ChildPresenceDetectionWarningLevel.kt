/*
 * Lists child presence detection warning levels keyed by integer id, and builds the companion
 * GettableById from all entries plus UNKNOWN.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

public enum class ChildPresenceDetectionWarningLevel(override val id: Int): IndexedEnum {


    NO_WARNING(0),

    INITIAL(1),

    ESCALATION(2),

    SILENT_ESCALATION(3),

    WARNING_LEVEL_DEACTIVATED_ERROR(4),

    WARNING_LEVEL_ACTIVE_ECALL_SOON(5),

    WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED(6),

    WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE(7),

    WARNING_LEVEL_DELAYED(8),

    WARNING_ACTIVE_NO_ECALL_SIL_ESC(9),

    WARNING_ACTIVE_NO_ECALL_ESC(10),

    /**
     * UNKNOWN takes -1, outside the 0 to 10 range of the other ids, so it collides with none.
     */
    UNKNOWN(-1);

    public companion object: GettableById<ChildPresenceDetectionWarningLevel>(entries, UNKNOWN)
}
