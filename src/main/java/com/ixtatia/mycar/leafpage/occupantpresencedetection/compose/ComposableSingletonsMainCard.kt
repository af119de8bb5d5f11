/*
 * Three composable lambdas each build one fixed OccupantPresenceDetectionViewState and render
 * MainCard with it, giving one sample of the card per MainCardConfig value: Active, Disabled and
 * DisabledOff. Every other field is identical across the three, so any visual difference between
 * them comes from mainCardConfig alone. The deactivation callback is an empty lambda, so taps on
 * the card change nothing. Each lambda calls stringResource, so it must run inside a composition
 * that has Android resources. The file-level suppression silences lint checks on function naming
 * and on literal numbers such as 20.0.
 */
@file:Suppress("TestFunctionName", "MagicNumber")

package com.ixtatia.mycar.leafpage.occupantpresencedetection.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionViewState
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.ActionStepsConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.infoline.InfoLineConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.maincard.MainCardConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

/**
 * Active is the only variant of the three whose config takes a number, here 20.0. The view state
 * is not wrapped in remember, so it is built again on each recomposition, which costs little
 * because every input is a constant.
 */
internal val mainCardActiveContent: @Composable () -> Unit = {
    val vehicleStatusDialogsConfig = OccupantPresenceDetectionViewState(
        statusLineConfig = StatusLineConfig(
            statusLineTextRes = R.string.mystar_leafpage_opd_statusline_battery_low,
            isStatusLineTextEnabled = true
        ),
        popupCase = OccupantPresenceDetectionPopupCases.SYSTEM_INACTIVE,
        infoLineConfig = InfoLineConfig.Warning,
        mainCardConfig = MainCardConfig.Active(20.0),
        carLicensePlate = "WDB123456789",
        actionStepsConfig = ActionStepsConfig(),
        actionButtonTitle = stringResource(R.string.mystar_leafpage_opd_action_button_title),
        isActionButtonEnabled = true,
        isRunTimeVerifiedDisabled = true,
        countdownFinished = false
    )
    MainCard(
        viewState = vehicleStatusDialogsConfig,
        onDeactivateSystemClick = { }
    )
}

/**
 * Same inputs as the active sample except that mainCardConfig is the Disabled object, which takes
 * no argument, so any change in MainCard's output comes from that value alone.
 */
internal val mainCardDisabledContent: @Composable () -> Unit = {
    val vehicleStatusDialogsConfig = OccupantPresenceDetectionViewState(
        statusLineConfig = StatusLineConfig(
            statusLineTextRes = R.string.mystar_leafpage_opd_statusline_battery_low,
            isStatusLineTextEnabled = true
        ),
        popupCase = OccupantPresenceDetectionPopupCases.SYSTEM_INACTIVE,
        infoLineConfig = InfoLineConfig.Warning,
        mainCardConfig = MainCardConfig.Disabled,
        carLicensePlate = "WDB123456789",
        actionStepsConfig = ActionStepsConfig(),
        actionButtonTitle = stringResource(R.string.mystar_leafpage_opd_action_button_title),
        isActionButtonEnabled = true,
        isRunTimeVerifiedDisabled = true,
        countdownFinished = false
    )
    MainCard(
        viewState = vehicleStatusDialogsConfig,
        onDeactivateSystemClick = { }
    )
}

/**
 * Same inputs again with mainCardConfig set to DisabledOff, which completes the three card states
 * this file covers.
 */
internal val mainCardDisabledOffContent: @Composable () -> Unit = {
    val vehicleStatusDialogsConfig = OccupantPresenceDetectionViewState(
        statusLineConfig = StatusLineConfig(
            statusLineTextRes = R.string.mystar_leafpage_opd_statusline_battery_low,
            isStatusLineTextEnabled = true
        ),
        popupCase = OccupantPresenceDetectionPopupCases.SYSTEM_INACTIVE,
        infoLineConfig = InfoLineConfig.Warning,
        mainCardConfig = MainCardConfig.DisabledOff,
        carLicensePlate = "WDB123456789",
        actionStepsConfig = ActionStepsConfig(),
        actionButtonTitle = stringResource(R.string.mystar_leafpage_opd_action_button_title),
        isActionButtonEnabled = true,
        isRunTimeVerifiedDisabled = true,
        countdownFinished = false
    )
    MainCard(
        viewState = vehicleStatusDialogsConfig,
        onDeactivateSystemClick = { }
    )
}
