/*
 * Implements the sliding sunroof behaviour behind the sunroof dialog. It offers three action
 * buttons and maps each reported sunroof state to a highlighted button and to status text. Tapping
 * a button first records a tracking event and then asks SunroofViewModel to send the matching
 * command. The view state only carries the rain sensor status, which is built from the vehicle
 * status and the two checkers.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.SunroofState
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.mapToSunroofStatus
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

class SlidingSunroofControl(
    private val viewMapper: SunroofViewMapper,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val sunroofViewModel: SunroofViewModel
) : SunroofControl {
    /**
     * The action bar shows these in the order close, ventilate, open. onActionButtonSelected
     * matches a tapped button against them with ==.
     */
    val closeConfig = ActionButtonConfig(R.string.mycar_leafpage_sunroof_actionbutton_close)
    val ventilateConfig = ActionButtonConfig(R.string.mycar_leafpage_sunroof_actionbutton_ventilate)
    val openConfig = ActionButtonConfig(R.string.mycar_leafpage_sunroof_actionbutton_open)
    /**
     * Starts as INVALID until onVehicleStatusUpdate maps the first vehicle status.
     */
    private var sunroofStatus: SunroofState = SunroofState.INVALID

    override fun getActionBarConfig(): ActionBarConfig {
        return ActionBarConfig(listOf(closeConfig, ventilateConfig, openConfig))
    }

    override fun getSelectedConfig(sunroofStatus: SunroofState): ActionButtonConfig? {
        return when {
            sunroofStatus == SunroofState.CLOSED -> closeConfig
            sunroofStatus == SunroofState.OPENED -> openConfig
            // RUNNING and VENTILATE both highlight ventilate. Every other state, such as NO_VALUE
            // or INVALID, returns null, so no button is selected.
            sunroofStatus == SunroofState.RUNNING ||
                sunroofStatus == SunroofState.VENTILATE -> ventilateConfig
            else -> null
        }
    }

    /**
     * A config that matches none of the three buttons is ignored: nothing is tracked and no
     * command is sent.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        when {
            config == openConfig -> {
                SunroofEvent.OpenSunroof.trackEvent()
                sunroofViewModel.sendSunroofOpenCommand()
            }
            config == ventilateConfig -> {
                SunroofEvent.VentilateSunroof.trackEvent()
                sunroofViewModel.sendSunroofLiftCommand()
            }
            config == closeConfig -> {
                SunroofEvent.CloseSunroof.trackEvent()
                sunroofViewModel.sendSunroofCloseCommand()
            }
        }
    }

    override fun getStatusLineConfig(updateTime: Long?, sunroofStatus: SunroofState): StatusLineConfig {

        // Marks the line as pending for any state that is not fully closed. For example, VENTILATE
        // gives isPending = true and CLOSED gives false.
        val isOpened = listOf<SunroofState>(
            SunroofState.OPENED,
            SunroofState.VENTILATE,
            SunroofState.RUNNING
        ).contains(sunroofStatus)
        // Any state not listed here, including INVALID, falls back to the invalid text.
        val statusText: String = when (sunroofStatus) {
            SunroofState.CLOSED -> viewMapper.mapToSunroofStateClosed()
            SunroofState.OPENED -> viewMapper.mapToSunroofStateOpened()
            SunroofState.RUNNING -> viewMapper.mapToSunroofStateRunning()
            SunroofState.VENTILATE -> viewMapper.mapToSunroofStateVentilate()
            SunroofState.NO_VALUE -> viewMapper.mapToSunroofStateNoValue()
            else -> viewMapper.mapToSunroofStateInvalid()
        }
        // updateTime may be null, and viewMapper formats that case as well.
        val lastCheckedString = viewMapper.formatLastCheckedString(updateTime)
        return StatusLineConfig(statusText, lastCheckedString, isPending = isOpened)
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        sunroofStatus = status.windows.sunroof.status.mapToSunroofStatus()
    }

    /**
     * The view state depends only on the rain sensor status. The vehicle status passed in is not
     * stored here.
     */
    override fun getViewState(status: VehicleStatus): SunroofViewState {
        return SunroofViewState(
            RainSensorStatus.create(
                status,
                vehicleInfoChecker,
                featureVisibilityChecker
            )
        )
    }
}
