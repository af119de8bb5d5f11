/*
 * Builds preview content from one view state that fixes the status line, vehicle number and
 * hidden, disabled action button, and varies only the main card and the info line. The main card
 * lambdas pass that state to MainCard with an empty click handler. The popup previews give the two
 * popup composables a remembered state holding one fixed popup. The page previews render the full
 * view with no-op callbacks and an isActive flag.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionViewState
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.ActionStepsConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.infoline.InfoLineConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.maincard.MainCardConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.PopupConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

/**
 * Content of the page's previews: the main card and the page in its active, off and disabled states, and its popups.
 */
private fun previewViewState(mainCardConfig: MainCardConfig, infoLineConfig: InfoLineConfig) =
    OccupantPresenceDetectionViewState(
        statusLineConfig = StatusLineConfig(textPrimary = "Occupant presence detection", textSecondary = "Updated today"),
        statusLineAction = null,
        infoLineConfig = infoLineConfig,
        mainCardConfig = mainCardConfig,
        vehicleNumber = "WDB123456789",
        actionStepsConfig = ActionStepsConfig(),
        actionButtonTitle = "",
        isActionButtonVisible = false,
        isActionButtonEnabled = false
    )

/**
 * Both popup previews use this one config; it has no icon, only an icon color.
 */
private val previewPopup = PopupConfig(
    header = R.string.mystar_leafpage_opd_title,
    body = R.string.mystar_leafpage_opd_infoline_default,
    icon = null,
    iconColor = R.color.ris_status_error
)

/**
 * Each main card preview pairs a card config with a different info line, here Active(20.0) with
 * Warning; the trailing lambda is the card's empty click handler.
 */
internal val mainCardActiveContent: @Composable () -> Unit = {
    MainCard(previewViewState(MainCardConfig.Active(20.0), InfoLineConfig.Warning)) { }
}

internal val mainCardOffContent: @Composable () -> Unit = {
    MainCard(previewViewState(MainCardConfig.Off, InfoLineConfig.Alarm)) { }
}

internal val mainCardDisabledOffContent: @Composable () -> Unit = {
    MainCard(previewViewState(MainCardConfig.DisabledOff, InfoLineConfig.Default)) { }
}

@Composable
internal fun ShowPopupPreviewContent() {
    // remember keeps this MutableState across recompositions, so it is not reset to previewPopup
    // each time the preview recomposes.
    ShowInfoPopup(remember { mutableStateOf<PopupConfig?>(previewPopup) })
}

@Composable
internal fun ShowCommandPopupPreviewContent() {
    ShowCommandPopup(remember { mutableStateOf<PopupConfig?>(previewPopup) }) { }
}

/**
 * The three page previews below share this; isActive is passed apart from the card config, so the
 * Off and Disabled cards both run with isActive false.
 */
@Composable
private fun PagePreviewContent(mainCardConfig: MainCardConfig, infoLineConfig: InfoLineConfig, isActive: Boolean) {
    OccupantPresenceDetectionView(
        screenTitle = "Occupant presence detection",
        viewState = previewViewState(mainCardConfig, infoLineConfig),
        onCloseClick = { },
        onInfoClicked = { },
        onMainCardClicked = { },
        onActionStepClicked = { },
        isActive = isActive
    )
}

@Composable
internal fun OccupantPresenceDetectionActiveViewPreviewContent() =
    PagePreviewContent(MainCardConfig.Active(17.5), InfoLineConfig.Warning, isActive = true)

@Composable
internal fun OccupantPresenceDetectionInactiveViewPreviewContent() =
    PagePreviewContent(MainCardConfig.Off, InfoLineConfig.Alarm, isActive = false)

@Composable
internal fun OccupantPresenceDetectionDisabledViewPreviewContent() =
    PagePreviewContent(MainCardConfig.Disabled, InfoLineConfig.Alarm, isActive = false)
