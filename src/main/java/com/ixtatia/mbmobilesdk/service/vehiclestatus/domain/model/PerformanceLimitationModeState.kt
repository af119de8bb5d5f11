/*
 * Maps the performance limitation mode status integer from the backend to an entry, with ids 0 to
 * 6 and UNKNOWN at -1.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as PerformanceLimitationModeStatus.
 */
public enum class PerformanceLimitationModeState(override val id: Int) : IndexedEnum {
    PLM_NO_WARNING(0),
    SVH_EVENT_MANAGED(1),
    PLM_REQUESTED(2),
    PLM_SUCCESSFUL_REQUESTED(3),
    PLM_NOT_AUTHORIZED(4),
    PLM_ERROR(5),
    PLM_INCAPABLE(6),
    UNKNOWN(-1);

    /**
     * The companion is built from all entries plus UNKNOWN, so an added state needs its own unique
     * id.
     */
    public companion object : GettableById<PerformanceLimitationModeState>(entries, UNKNOWN)
}
