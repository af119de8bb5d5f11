/*
 * Immutable snapshot of the appointment date and time selection state, to be replaced by a new
 * instance rather than mutated.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * availableTimeSlots groups the offered slots by day, and the two selection fields may be null.
 */
data class AppointmentsViewUiState(
    val loadingState: SchedulingPageLoadingState,
    val initialFocusDate: LocalDate,
    val availableTimeSlots: Map<LocalDate, List<OffsetDateTime>>,
    val selectedDate: LocalDate?,
    val selectedTimeSlot: OffsetDateTime?,
    val is24HourFormat: Boolean,
    val isMonthLimitAsPopupEnabled: Boolean
)
