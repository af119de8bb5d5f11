package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as WeeklyProfileScheduleType.
 */
public enum class WeeklyProfileScheduleType(override val id: Int) : IndexedEnum {
    WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING(0),
    UNKNOWN(-1);

    public companion object : GettableById<WeeklyProfileScheduleType>(entries, UNKNOWN)
}
