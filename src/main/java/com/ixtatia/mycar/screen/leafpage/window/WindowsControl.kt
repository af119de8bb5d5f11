/*
 * Keeps the mapped state of the four windows and a roller-blind availability flag, both refreshed
 * from each vehicle status, while subclasses supply action buttons, the action bar, the status
 * line and the view state. Until onVehicleStatusUpdate first runs, readers see NO_VALUE and false.
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapToRollerBlindsOverallState

abstract class WindowsControl(private val featureVisibilityChecker: FeatureVisibilityChecker) {

    /**
     * Subclasses and callers read these public fields after an update; each update overwrites
     * them.
     */
    var frontLeftMap: WindowState = WindowState.NO_VALUE
    var frontRightMap: WindowState = WindowState.NO_VALUE
    var rearLeftMap: WindowState = WindowState.NO_VALUE
    var rearRightMap: WindowState = WindowState.NO_VALUE
    internal var areRollerBlindsAvailable: Boolean = false

    abstract fun onActionButtonSelected(config: ActionButtonConfig)

    abstract fun getSelectedConfig(): ActionButtonConfig?

    abstract fun getActionBarConfig(): ActionBarConfig?

    abstract fun getStatusLineConfig(updateTime: Long?): StatusLineConfig?

    abstract fun getViewState(status: VehicleStatus): WindowsViewState?

    open fun onVehicleStatusUpdate(status: VehicleStatus) {
        frontLeftMap = status.windows.frontLeft.map()
        frontRightMap = status.windows.frontRight.map()
        rearLeftMap = status.windows.rearLeft.map()
        rearRightMap = status.windows.rearRight.map()
        // Recomputed on every update, so the flag can turn false again.
        areRollerBlindsAvailable = areRollerBlindsAvailable(status)
    }

    /**
     * True only when the feature is visible and the status maps to a non-null overall roller-blind
     * state; if the feature is hidden, && skips that mapping.
     */
    private fun areRollerBlindsAvailable(status: VehicleStatus) =
            featureVisibilityChecker.isFeatureVisible(
                    "ris-mystar-windows-roller-blinds"
            ) && status.windows.mapToRollerBlindsOverallState() != null
}
