package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day as SdkDay

/**
 * App-side weekday of departure times and charging timers.
 */
enum class Day {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY, UNKNOWN, INVALID;

    /** The vehicle's name of this day; an unknown or invalid day is UNKNOWN. */
    fun mapToSdkDay(): SdkDay = when (this) {
        MONDAY -> SdkDay.MONDAY
        TUESDAY -> SdkDay.TUESDAY
        WEDNESDAY -> SdkDay.WEDNESDAY
        THURSDAY -> SdkDay.THURSDAY
        FRIDAY -> SdkDay.FRIDAY
        SATURDAY -> SdkDay.SATURDAY
        SUNDAY -> SdkDay.SUNDAY
        UNKNOWN, INVALID -> SdkDay.UNKNOWN
    }

    companion object {
        /** The seven weekdays, Monday first: the days a timer can be set for. */
        val validValues: List<Day> = entries.filter { it != UNKNOWN && it != INVALID }
    }
}
