package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as PrecondStateType.
 */
public enum class PrecondStateType(override val id: Int) : IndexedEnum {
    ON_UNLOCK(0),
    AT_DEPARTURE_TIME(1),
    IMMEDIATE(2),
    CHILD_PRESENCE_DETECTION(3),
    UNKNOWN(-1);

    public companion object : GettableById<PrecondStateType>(entries, UNKNOWN)
}
