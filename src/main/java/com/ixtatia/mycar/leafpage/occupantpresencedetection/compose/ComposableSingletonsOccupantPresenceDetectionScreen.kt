/*
 * Five composable lambdas render parts of the occupant presence detection UI from fixed inputs.
 * Two of them place a PopupConfig in remembered mutable state and hand that state to ShowInfoPopup
 * or ShowCommandPopup. The other three build a full view state and render
 * OccupantPresenceDetectionView. The screen samples differ in three values: mainCardConfig,
 * infoLineConfig and the NumberMode of both action steps, giving Active(17.5) with FILLED steps,
 * Off with LOADING steps, and Disabled with DISABLED steps. Every callback is an empty lambda.
 * Only the active sample passes isSystemEnabled and pdfFileName; the other two use whatever
 * defaults OccupantPresenceDetectionView declares.
 */
@file:Suppress("TestFunctionName", "MagicNumber")

package com.ixtatia.mycar.leafpage.occupantpresencedetection.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionViewState
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.ActionStepConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.ActionStepsConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.NumberMode
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.Step
import com.ixtatia.mycar.leafpage.occupantpresencedetection.infoline.InfoLineConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.maincard.MainCardConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.PopupConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

/**
 * The info popup gets a title, message, red error icon and error border colour. ShowInfoPopup
 * receives the MutableState holder rather than its value, which gives it a handle it can write to,
 * for example to store null. Whether it does so is decided by ShowInfoPopup.
 */
internal val infoPopupContent: @Composable () -> Unit = {
    val popUp =
        remember {
            // remember keeps one holder across recompositions. Without it, each recomposition
            // would create a new holder set back to this config and undo any write the popup had
            // made. The nullable type argument is what allows null to be stored later.
            mutableStateOf<PopupConfig?>(
                PopupConfig(
                    titleId = R.string.mystar_leafpage_opd_statusline_alert_title_detection,
                    infoTextId =
                    R.string.mystar_leafpage_opd_statusline_alert_message_detection_full,
                    icon = R.drawable.ic_error_vector_red,
                    borderlineColor = R.color.ris_status_error
                )
            )
        }
    ShowInfoPopup(
        popUp = popUp
    )
}

/**
 * The command popup sets no icon but still gives an icon colour, and it adds a confirm button
 * label. The onRequestDeactivation callback does nothing, so confirming has no effect in this
 * sample.
 */
internal val commandPopupContent: @Composable () -> Unit = {
    val popUp =
        remember {
            // Unlike the info popup, this config leaves out borderlineColor and sets icon to null
            // explicitly, so only the fields the command popup needs are filled.
            mutableStateOf<PopupConfig?>(
                PopupConfig(
                    titleId = R.string.mystar_leafpage_opd_deactivate_alert_title,
                    infoTextId =
                    R.string.mystar_leafpage_opd_deactivate_alert_text,
                    icon = null,
                    iconColor = R.color.ris_status_error,
                    positiveButtonTextId = R.string.mystar_generic_confirm
                )
            )
        }
    ShowCommandPopup(
        showInfoPopup = popUp,
        onRequestDeactivation = { }
    )
}

/**
 * The title is resolved from resources before the view state is built. Both action steps are
 * FILLED and carry their own Step value and the literal labels "1" and "2". Both use the same
 * actionStepTextRes. The unavailable-step text is a literal English string rather than a resource,
 * so it is not localised. The info line is Warning, and the main card is Active(17.5).
 */
internal val screenActiveContent: @Composable () -> Unit = {
    val title = stringResource(R.string.mystar_leafpage_opd_title)
    val vehicleStatusDialogsConfig = OccupantPresenceDetectionViewState(
        statusLineConfig = StatusLineConfig(
            statusLineTextRes = R.string.mystar_leafpage_opd_statusline_battery_low,
            isStatusLineTextEnabled = true
        ),
        popupCase = OccupantPresenceDetectionPopupCases.SYSTEM_INACTIVE,
        infoLineConfig = InfoLineConfig.Warning,
        mainCardConfig = MainCardConfig.Active(17.5),
        carLicensePlate = "WDB123456789",
        actionStepsConfig = ActionStepsConfig(
            firstActionStep = ActionStepConfig(
                numberMode = NumberMode.FILLED(Step.FIRST),
                textColor = R.color.ris_text_status_error_inverted,
                text = "1",
                actionStepTextRes = R.string.mystar_leafpage_opd_first_action_step_filled,
                stepIconColor = R.color.accent_primary,
                unavailabledStepActionText = "In approx. 10 min",
                isTextEnabled = true
            ),
            secondActionStep = ActionStepConfig(
                numberMode = NumberMode.FILLED(Step.SECOND),
                textColor = R.color.ris_text_status_error_inverted,
                text = "2",
                actionStepTextRes = R.string.mystar_leafpage_opd_first_action_step_filled,
                stepIconColor = R.color.accent_primary,
                unavailabledStepActionText = "In approx. 10 min",
                isTextEnabled = true
            )
        ),
        actionButtonTitle = stringResource(
            R.string.mystar_leafpage_opd_action_button_title
        ),
        isActionButtonEnabled = true,
        isRunTimeVerifiedDisabled = true,
        countdownFinished = false
    )
    OccupantPresenceDetectionView(
        screenTitle = title,
        vehicleStatusDialogsConfig = vehicleStatusDialogsConfig,
        onActivateSystem = { },
        onDeactivateSystem = { },
        onInfoClicked = { },
        onActionButtonClick = { },
        isVerifiedCapabilitiesAvailable = true,
        isSystemEnabled = true,
        pdfFileName = "Deactivate System"
    )
}

/**
 * This sample switches the info line to Alarm and the main card to Off. Both steps use
 * NumberMode.LOADING, which takes no Step argument, unlike FILLED and DISABLED. Every other step
 * field matches the active sample.
 */
internal val screenOffContent: @Composable () -> Unit = {
    val title = stringResource(R.string.mystar_leafpage_opd_title)
    val vehicleStatusDialogsConfig = OccupantPresenceDetectionViewState(
        statusLineConfig = StatusLineConfig(
            statusLineTextRes = R.string.mystar_leafpage_opd_statusline_battery_low,
            isStatusLineTextEnabled = true
        ),
        popupCase = OccupantPresenceDetectionPopupCases.SYSTEM_INACTIVE,
        infoLineConfig = InfoLineConfig.Alarm,
        mainCardConfig = MainCardConfig.Off,
        carLicensePlate = "WDB123456789",
        actionStepsConfig = ActionStepsConfig(
            firstActionStep = ActionStepConfig(
                numberMode = NumberMode.LOADING,
                textColor = R.color.ris_text_status_error_inverted,
                text = "1",
                actionStepTextRes = R.string.mystar_leafpage_opd_first_action_step_filled,
                stepIconColor = R.color.accent_primary,
                unavailabledStepActionText = "In approx. 10 min",
                isTextEnabled = true
            ),
            secondActionStep = ActionStepConfig(
                numberMode = NumberMode.LOADING,
                textColor = R.color.ris_text_status_error_inverted,
                text = "2",
                actionStepTextRes = R.string.mystar_leafpage_opd_first_action_step_filled,
                stepIconColor = R.color.accent_primary,
                unavailabledStepActionText = "In approx. 10 min",
                isTextEnabled = true
            )
        ),
        actionButtonTitle = stringResource(
            R.string.mystar_leafpage_opd_action_button_title
        ),
        isActionButtonEnabled = true,
        isRunTimeVerifiedDisabled = true,
        countdownFinished = false
    )
    OccupantPresenceDetectionView(
        screenTitle = title,
        vehicleStatusDialogsConfig = vehicleStatusDialogsConfig,
        onActivateSystem = { },
        onDeactivateSystem = { },
        onInfoClicked = { },
        onActionButtonClick = { },
        isVerifiedCapabilitiesAvailable = true
    )
}

/**
 * Same as the off sample except that the main card is Disabled and each step uses DISABLED with
 * its Step value (FIRST and SECOND), so the step indicators show their disabled form.
 */
internal val screenDisabledContent: @Composable () -> Unit = {
    val title = stringResource(R.string.mystar_leafpage_opd_title)
    val vehicleStatusDialogsConfig = OccupantPresenceDetectionViewState(
        statusLineConfig = StatusLineConfig(
            statusLineTextRes = R.string.mystar_leafpage_opd_statusline_battery_low,
            isStatusLineTextEnabled = true
        ),
        popupCase = OccupantPresenceDetectionPopupCases.SYSTEM_INACTIVE,
        infoLineConfig = InfoLineConfig.Alarm,
        mainCardConfig = MainCardConfig.Disabled,
        carLicensePlate = "WDB123456789",
        actionStepsConfig = ActionStepsConfig(
            firstActionStep = ActionStepConfig(
                numberMode = NumberMode.DISABLED(Step.FIRST),
                textColor = R.color.ris_text_status_error_inverted,
                text = "1",
                actionStepTextRes = R.string.mystar_leafpage_opd_first_action_step_filled,
                stepIconColor = R.color.accent_primary,
                unavailabledStepActionText = "In approx. 10 min",
                isTextEnabled = true
            ),
            secondActionStep = ActionStepConfig(
                numberMode = NumberMode.DISABLED(Step.SECOND),
                textColor = R.color.ris_text_status_error_inverted,
                text = "2",
                actionStepTextRes = R.string.mystar_leafpage_opd_first_action_step_filled,
                stepIconColor = R.color.accent_primary,
                unavailabledStepActionText = "In approx. 10 min",
                isTextEnabled = true
            )
        ),
        actionButtonTitle = stringResource(
            R.string.mystar_leafpage_opd_action_button_title
        ),
        isActionButtonEnabled = true,
        isRunTimeVerifiedDisabled = true,
        countdownFinished = false
    )
    OccupantPresenceDetectionView(
        screenTitle = title,
        vehicleStatusDialogsConfig = vehicleStatusDialogsConfig,
        onActivateSystem = { },
        onDeactivateSystem = { },
        onInfoClicked = { },
        onActionButtonClick = { },
        isVerifiedCapabilitiesAvailable = true
    )
}
