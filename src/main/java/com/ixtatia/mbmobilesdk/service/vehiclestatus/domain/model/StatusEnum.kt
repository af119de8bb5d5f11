package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Status of a vehicle attribute as the backend reports it. An attribute that is missing or carries
 * an unknown status counts as not available.
 */
public enum class StatusEnum(override val id: Int) : IndexedEnum {
    VALID(0),
    NOT_AVAILABLE(4);

    public companion object : GettableById<StatusEnum>(entries, NOT_AVAILABLE)
}
