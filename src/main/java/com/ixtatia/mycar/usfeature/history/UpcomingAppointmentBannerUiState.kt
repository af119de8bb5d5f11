/*
 * Immutable state for a banner of upcoming service appointments: loading flag, appointment list
 * and clock-format flag.
 */
package com.ixtatia.mycar.usfeature.history

import com.ixtatia.mycar.usfeature.history.model.UpcomingServiceAppointment

data class UpcomingAppointmentBannerUiState(
  val isLoading: Boolean,
  val appointments: List<UpcomingServiceAppointment>,
  val is24HourFormat: Boolean,
)
