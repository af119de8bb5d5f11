package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class WindowState(override val id: Int) : IndexedEnum {
    CLOSED(0),
    OPENED(1),
    VENTILATE(2),
    RUNNING(3),
    UNKNOWN(-1);

    public companion object : GettableById<WindowState>(entries, UNKNOWN)
}
