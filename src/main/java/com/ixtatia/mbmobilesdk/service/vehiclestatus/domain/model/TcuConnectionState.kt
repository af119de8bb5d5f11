package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as TcuConnectionStateLowChannel.
 */
public enum class TcuConnectionState(override val id: Int) : IndexedEnum {
    UNKNOWN(0),
    DISCONNECTED(1),
    CONNECTED(2);

    public companion object : GettableById<TcuConnectionState>(entries, UNKNOWN)
}
