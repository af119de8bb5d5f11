package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

/**
 * How a time profile repeats.
 */
enum class TimeProfileScheduleType {
    NO_SELECTION,
    RECURRING,
    NON_RECURRING,
    NON_RECURRING_AUTO_DELETE
}
