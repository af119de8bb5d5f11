/*
 * Pairs each open state with a nullable Boolean and an integer id, and builds the companion
 * GettableBy from all entries plus UNKNOWN, which holds null and -1.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableBy
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedBooleanEnum

public enum class OpenStatus(override val value: Boolean?, override val id: Int): IndexedBooleanEnum {
    CLOSED(false, 0),

    OPENED(true, 1),

    UNKNOWN(null, -1);

    // @formatter:off
    public companion object : GettableBy<OpenStatus>(entries, UNKNOWN)
}
// @formatter:on
