package com.ixtatia.mycar.core.contract.vehicle.charging

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day

/**
 * The texts of the vehicle's scheduled charging timers.
 */
interface ScheduleChargingTimerService {
    fun getNextScheduleTimeFormatted(): String?

    fun getFormattedTime(from: Int, to: Int): String

    fun getFormattedDays(days: List<Day>): String

    fun getLastUpdatedText(): String?
}
