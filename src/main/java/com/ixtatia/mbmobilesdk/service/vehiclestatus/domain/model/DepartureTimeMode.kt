/*
 * Lists departure time modes by integer id; there is no UNKNOWN constant, so DISABLED (0) is what
 * the companion GettableById receives as its second argument.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

public enum class DepartureTimeMode(override val id: Int): IndexedEnum {
    DISABLED(0),
    SINGLE(1),
    WEEKLY(2);

    // @formatter:off
    public companion object : GettableById<DepartureTimeMode>(entries, DISABLED)
}
// @formatter:on
