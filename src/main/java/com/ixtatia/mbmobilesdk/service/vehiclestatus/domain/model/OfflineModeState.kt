package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ChargingScheduleActiveOfflineMode.
 */
public enum class OfflineModeState(override val id: Int) : IndexedEnum {
    UNKNOWN(0),
    OFF(1),
    ON(2);

    public companion object : GettableById<OfflineModeState>(entries, UNKNOWN)
}
