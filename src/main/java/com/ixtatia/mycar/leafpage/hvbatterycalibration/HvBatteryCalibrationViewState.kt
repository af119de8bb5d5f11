/*
 * Bundles the calibration screen's state into one immutable value whose defaults show no cards, no
 * popup and no pending command.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration

import com.ixtatia.mycar.app.leafpages.R

data class HvBatteryCalibrationViewState(
    val sohCardState: CardState? = null,
    val stateOfCalibrationCardState: CardState? = null,
    val quickCalibrationStepState: QuickCalibrationStepState? = null,
    val popupState: PopupState = PopupState.None,
    val statusTitle: Int = R.string.mystar_leafpage_high_voltage_battery_calibration_statusline_battery_good,
    val statusDescription: String = "",
    val isPendingCommand: Boolean = false,
    val isStatusError: Boolean = false
)
