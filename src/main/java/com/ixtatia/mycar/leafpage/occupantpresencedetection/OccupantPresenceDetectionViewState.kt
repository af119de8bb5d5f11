/*
 * Groups the configuration for the status line, info line, main card and optional action steps
 * with the action button's title, visibility and enabled flags into one immutable value.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection

import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.ActionStepsConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.infoline.InfoLineConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.maincard.MainCardConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

/**
 * Equal field values make equal states, and copy() can change single fields; the nullable fields
 * may be absent, and both trailing flags default to false.
 */
data class OccupantPresenceDetectionViewState(
    val statusLineConfig: StatusLineConfig,
    val statusLineAction: OccupantPresenceDetectionPopupCases?,
    val infoLineConfig: InfoLineConfig,
    val mainCardConfig: MainCardConfig,
    val vehicleNumber: String?,
    val actionStepsConfig: ActionStepsConfig?,
    val actionButtonTitle: String,
    val isActionButtonVisible: Boolean,
    val isActionButtonEnabled: Boolean,
    val skipTutorial: Boolean = false,
    val showStatusLinePopupOnLabelClick: Boolean = false
)
