/*
 * Holds one time window as a start and end hour and minute, with an id, a charging break timer
 * activation state that defaults to deactivated, and display flags.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingBreakClockTimerActivationState

data class Duration(
  val id: Long,
  val startHour: Int,
  val startMinute: Int,
  val endHour: Int,
  val endMinute: Int,
  val activationState: ChargingBreakClockTimerActivationState = ChargingBreakClockTimerActivationState.DEACTIVATED,
  val disableToggle: Boolean = false,
  val isBlockingState: Boolean = false,
  val is24HourFormat: Boolean = true,
)
