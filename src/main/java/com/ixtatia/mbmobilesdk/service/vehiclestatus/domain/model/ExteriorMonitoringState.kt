package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ExteriorMonitoringStatus.
 */
public enum class ExteriorMonitoringState(override val id: Int) : IndexedEnum {
    UNKNOWN(0),
    INACTIVE(1),
    ACTIVE(2),
    ERROR(3);

    public companion object : GettableById<ExteriorMonitoringState>(entries, UNKNOWN)
}
