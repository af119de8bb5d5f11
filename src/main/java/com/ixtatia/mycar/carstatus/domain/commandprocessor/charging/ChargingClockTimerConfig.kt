/*
 * Holds one charging clock timer setting: whether it's active, its start and end timer values, and
 * its selected days.
 */
package com.ixtatia.mycar.carstatus.domain.commandprocessor.charging

import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.Day

data class ChargingClockTimerConfig(
    val active: Boolean,
    val startTimer: Int,
    val endTimer: Int,
    val selectedDays: List<Day>
)
