/*
 * Holds display-ready opening-hours text, an availability color and per-day entries; only
 * availabilityText may be omitted.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components.map

data class WorkingHoursViewState(
    val title: String,
    val availabilityText: String? = null,
    val availabilityColor: AvailabilityColor,
    val closesAt: String,
    val opensAt: String,
    val workingHours: List<WorkingDayHoursViewState>,
)
