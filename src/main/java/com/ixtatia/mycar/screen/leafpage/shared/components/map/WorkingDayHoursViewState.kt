package com.ixtatia.mycar.screen.leafpage.shared.components.map

/**
 * The opening hours of one weekday: from and to, open the whole day, or closed.
 */
data class WorkingDayHoursViewState(
    val day: String?,
    val from: String? = null,
    val to: String? = null,
    val is24HoursOpen: Boolean? = null,
    val isClosed: Boolean? = null
)
