/*
 * Holds the speed alert screen's display state, with defaults for texts, violation list, count and
 * blocking flag.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialogConfig

data class SpeedAlertViewState(
    val activated :Boolean,
    var runningCommand: Boolean,
    val speedLimitText :String? = null,
    val expireMessage:ExpireMessage = ExpireMessage(),
    val speedAlertViolationList : List<SpeedAlertUiModel> = ArrayList(),
    val allSpeedViolationsCount : Int = 0,
    val pickerDialogConfig: PickerDialogConfig,
    var currentIndex:Int,
    var currentSpinnerIndex:Int,
    val hasBlockingCondition: Boolean = false)
