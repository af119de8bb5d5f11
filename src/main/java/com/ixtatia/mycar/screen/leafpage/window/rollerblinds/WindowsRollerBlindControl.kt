/*
 * Drives the rear roller-blind part of the windows leaf page from vehicle status updates.
 * onVehicleStatusUpdate caches an overall blind state and the three rear blind states. The view
 * state, the selected button and the status line are then built from those cached values, not from
 * the status passed in. The action bar offers open and close buttons, and a tap on either sends
 * the matching command through the windows view model. Before the first update every cached state
 * is null, so no button is selected and the status text is empty.
 */
package com.ixtatia.mycar.screen.leafpage.window.rollerblinds

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.window.WindowState
import com.ixtatia.mycar.screen.leafpage.window.WindowsControl
import com.ixtatia.mycar.screen.leafpage.window.WindowsRollerBlindViewState
import com.ixtatia.mycar.screen.leafpage.window.WindowsViewMapper
import com.ixtatia.mycar.screen.leafpage.window.WindowsViewModel
import com.ixtatia.mycar.screen.leafpage.window.WindowsViewState
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapToRollerBlindsOverallState

class WindowsRollerBlindControl(
    featureVisibilityChecker: FeatureVisibilityChecker,
    private val viewMapper: WindowsViewMapper,
    private val windowsViewModel: WindowsViewModel
) : WindowsControl(featureVisibilityChecker) {
    /**
     * Null until the first status update; any value other than OPEN or CLOSED leaves no button
     * selected and an empty status text.
     */
    var windowsRollerBlindsOverallState: WindowsRollerBlindsOverallState? = null
    private var blindRearLeft: WindowsRollerBlindState? = null
    private var blindRearRight: WindowsRollerBlindState? = null
    private var blindRear: WindowsRollerBlindState? = null

    /**
     * Kept as single instances so the buttons handed to the action bar can be matched again in
     * getSelectedConfig and onActionButtonSelected.
     */
    val rollerBlindCloseConfig = ActionButtonConfig(R.string.mystar_leafpage_windows_actionbutton_blinds_close)
    val rollerBlindOpenConfig = ActionButtonConfig(R.string.mystar_leafpage_windows_actionbutton_blinds_open)

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        windowsRollerBlindsOverallState = status.windows.mapToRollerBlindsOverallState()
        blindRearLeft = status.windows.blindRearLeft.map()
        blindRearRight = status.windows.blindRearRight.map()
        blindRear = status.windows.blindRear.map()
    }

    override fun getViewState(status: VehicleStatus): WindowsViewState {
        return WindowsViewState(
            areRollerBlindsAvailable,
            rollerBlindViewState = WindowsRollerBlindViewState(blindRearLeft, blindRearRight, blindRear)
        )
    }

    override fun getActionBarConfig(): ActionBarConfig? {
        return ActionBarConfig(listOf(rollerBlindOpenConfig, rollerBlindCloseConfig))
    }

    override fun getSelectedConfig(): ActionButtonConfig? {
        // Example: a CLOSED overall state marks the close button as selected, while null before
        // any update selects nothing.
        return when (windowsRollerBlindsOverallState) {
            WindowsRollerBlindsOverallState.CLOSED -> rollerBlindCloseConfig
            WindowsRollerBlindsOverallState.OPEN -> rollerBlindOpenConfig
            else -> null
        }
    }

    override fun getStatusLineConfig(updateTime: Long?): StatusLineConfig {
        // Warns only when a rear side window is OPENED while the blind on that same side is OPEN;
        // rearLeftMap and rearRightMap are not declared in this class, and the single rear blind
        // plays no part. Example: left window OPENED with left blind CLOSED, and right window
        // OPENED with right blind OPEN, gives true.
        val showBlindOpenWindowOpenWarning = (rearLeftMap == WindowState.OPENED && blindRearLeft == WindowsRollerBlindState.OPEN)
                || (rearRightMap == WindowState.OPENED && blindRearRight == WindowsRollerBlindState.OPEN)

        val statusText = when (windowsRollerBlindsOverallState) {
            WindowsRollerBlindsOverallState.CLOSED -> viewMapper.mapToRollerBlindClosed()
            WindowsRollerBlindsOverallState.OPEN -> viewMapper.mapToRollerBlindOpen()
            else -> ""
        }

        val lastCheckedText = viewMapper.formatLastCheckedString(updateTime)

        // With the warning, the status line carries an info action whose popup uses the generic
        // info title and the auto-close alert text; otherwise it has no action.
        val statusAction = if (showBlindOpenWindowOpenWarning) {
            StatusLineConfig.Action.Info(
                title = viewMapper.mapToGenericInfoPopupTitle(),
                text = viewMapper.mapToRollerBlindAlertAutoCloseText()
            )
        } else {
            null
        }

        return StatusLineConfig(
            statusText = statusText,
            lastCheckedText = lastCheckedText,
            action = statusAction
        )
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        // Matching is by equality with the two stored configs; any other config is ignored because
        // the when has no else branch.
        when (config) {
            rollerBlindCloseConfig -> windowsViewModel.sendCloseWindowsRollerBlindsCommand()
            rollerBlindOpenConfig -> windowsViewModel.sendOpenWindowsRollerBlindsCommand()
        }
    }
}
