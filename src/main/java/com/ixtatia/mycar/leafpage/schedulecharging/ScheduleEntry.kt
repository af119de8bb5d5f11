package com.ixtatia.mycar.leafpage.schedulecharging

/**
 * View representation of a single scheduleEntry.
 */
data class ScheduleEntry(
        val slot: ScheduleEntrySlot,
        val formattedTime: String,
        val formattedDays: String,
        val active: Boolean
)
