/*
 * Defines the contract the sunroof screen uses. It supplies the action bar buttons, picks the
 * button that matches a sunroof state, reacts to a tapped button, builds the status line and
 * derives view state from vehicle status.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.SunroofState
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

interface SunroofControl {
    fun getActionBarConfig(): ActionBarConfig
    /**
     * Returns null when no button should appear selected for the given state.
     */
    fun getSelectedConfig(sunroofStatus: SunroofState): ActionButtonConfig?
    fun onActionButtonSelected(config: ActionButtonConfig)
    fun getStatusLineConfig(updateTime: Long?, sunroofStatus: SunroofState): StatusLineConfig
    fun onVehicleStatusUpdate(status: VehicleStatus)
    fun getViewState(status: VehicleStatus): SunroofViewState
}
