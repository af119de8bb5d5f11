/*
 * Turns the integer reason for the last theft warning into a named state; the companion looks
 * entries up by id, with UNKNOWN as its default.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class TheftWarningReasonState(override val id: Int) : IndexedEnum {
    NO_ALARM(0),
    DOOR_FRONT_LEFT(1),
    DOOR_FRONT_RIGHT(2),
    DOOR_REAR_LEFT(3),
    DOOR_REAR_RIGHT(4),
    DECKLID(5),
    HOOD(6),
    GLOVEBOX(7),
    CENTERBOX(8),
    FLIP_WINDOW(9),
    ITS(10),
    ITS_SLV(11),
    TPS(12),
    SIREN(13),
    /**
     * -1 lies outside the ids 0 to 13 that the other entries use.
     */
    UNKNOWN(-1);

    public companion object : GettableById<TheftWarningReasonState>(entries, UNKNOWN)
}
