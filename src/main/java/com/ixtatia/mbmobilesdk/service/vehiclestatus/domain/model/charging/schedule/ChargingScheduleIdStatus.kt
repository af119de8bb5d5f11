package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ScheduleIdStatus.
 */
public enum class ChargingScheduleIdStatus(override val id: Int) : IndexedEnum {
    SCHEDULE_ID_STATUS_INITIAL(0),
    SCHEDULE_ID_STATUS_DELETED(210),
    UNKNOWN(-1);

    public companion object : GettableById<ChargingScheduleIdStatus>(entries, UNKNOWN)
}
