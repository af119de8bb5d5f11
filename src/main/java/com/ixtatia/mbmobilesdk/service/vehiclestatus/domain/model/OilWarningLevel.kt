/*
 * Lists oil level warnings keyed by integer id, with UNKNOWN (-1) passed to the companion
 * GettableById.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

public enum class OilWarningLevel(override val id: Int): IndexedEnum {
    /**
     * Id 0 is OVERFILL, not OK; the normal level is 1.
     */
    OVERFILL(0),

    OK(1),

    UNDERFILL(2),

    UNKNOWN(-1);

    // @formatter:off
    public companion object : GettableById<OilWarningLevel>(entries, UNKNOWN)
}
// @formatter:on
