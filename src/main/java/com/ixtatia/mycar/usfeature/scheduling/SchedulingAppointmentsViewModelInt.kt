/*
 * Contract for the appointment picker: observe uiState, pass on date and slot picks, reload, and
 * report the page view.
 */
package com.ixtatia.mycar.usfeature.scheduling

import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.StateFlow

interface SchedulingAppointmentsViewModelInt {
    fun dateSelected(date: LocalDate)
    fun timeSlotSelected(offsetDateTime: OffsetDateTime)
    suspend fun refresh()
    fun trackView()
    val uiState: StateFlow<AppointmentsViewUiState>
}
