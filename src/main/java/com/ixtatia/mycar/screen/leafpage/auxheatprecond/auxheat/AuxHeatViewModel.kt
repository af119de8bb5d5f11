/*
 * Drives the auxiliary heating page: each vehicle status update is mapped into an AuxHeatState,
 * which then sets the view state, the status line, the selected action button and whether the
 * buttons are disabled or blocked. Button taps become start or stop commands, and the status
 * line's prolong action becomes an extend command. Start and stop each log a tracking event before
 * sending. Command sending, status line setup and blocking come from the base view model. Only
 * onVehicleStatusUpdate sets auxHeatState, so members that read it need a status update to have
 * arrived first.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat.AuxHeatStatus
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxHeatPrecondCases
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxHeatPrecondEvent
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxheatPrecondViewState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.BaseAuxheatPrecondViewModel
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

class AuxHeatViewModel(
    myCarProvider: MyCarProvider,
    featureVisibilityChecker: FeatureVisibilityChecker,
    serviceIdChecker: ServiceIdChecker,
    private val viewMapper: AuxHeatViewMapper
) : BaseAuxheatPrecondViewModel(myCarProvider, featureVisibilityChecker, viewMapper, serviceIdChecker) {

    val activateConfig = ActionButtonConfig(R.string.mycar_leafpage_auxheat_actionbutton_on)
    val deactivateConfig = ActionButtonConfig(R.string.mycar_leafpage_auxheat_actionbutton_off)
    /**
     * Holds the state mapped from the latest status; because it is lateinit, reading it before the
     * first onVehicleStatusUpdate throws.
     */
    private lateinit var auxHeatState: AuxHeatState

    override val relatedCommands: List<CommandRequestIdentifier> get() = auxheatRelatedCommands

    /**
     * Builds a new config on each read, with deactivate listed before activate.
     */
    override val actionBarConfig: ActionBarConfig get() =
        ActionBarConfig(listOf(deactivateConfig, activateConfig))

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        // Matches by equality against the two configs held here; any other config gets only the
        // base handling.
        when (config) {
            activateConfig -> sendStartAuxHeatCommand()
            deactivateConfig -> sendStopAuxHeatCommand()
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // Assigned before super is called, so overrides such as shouldBlockOnIgnitionOn see this
        // status rather than the previous one if the base calls them during the update.
        auxHeatState = status.mapToAuxHeatState()
        super.onVehicleStatusUpdate(status)
        viewState.value = AuxheatPrecondViewState(
            isRunning = auxHeatState.isRunning,
            isLegalVisible = true,
            temperatureControlConfig = getTemperatureControlConfig(status.zev.temperature, AuxHeatPrecondCases.AUX_HEATING),
            departureTimeControlConfig = getAuxheatDepartureTimeControlConfig(status) { trackAuxHeatDepartureTimeNavigationEvent() }
        )
        // Leaves the status line untouched while a command is running or a blocking state is set.
        if (!isCommandRunning && blockingState == null) {
            displayStatusLine(status)
        }
        // Marks activate as selected while the heater runs, and deactivate otherwise.
        setSelectedActionButtonConfig(if (auxHeatState.isRunning) activateConfig else deactivateConfig)
        // INVALID is checked first, so an invalid status disables the buttons even when a blocking
        // warning is present; if neither case holds, the button state keeps its previous value.
        when {
            AuxHeatStatus.INVALID == auxHeatState.status -> actionButtonState.value = State.DISABLED
            auxHeatState.isBlockingWarning -> actionButtonState.value = State.BLOCKING
        }
    }

    private fun trackAuxHeatDepartureTimeNavigationEvent() {
        AuxHeatPrecondEvent.NavigationEvent(
            linkName = "auxHeatDepartureTime",
            leafName = "auxHeat"
        ).trackEvent()
    }

    override fun trackTemperatureNavigationEvent() {
        AuxHeatPrecondEvent.NavigationEvent(
            linkName = "temperature",
            leafName = "auxHeat"
        ).trackEvent()
    }

    /**
     * True only while aux heat is not running.
     */
    override fun shouldBlockOnIgnitionOn(): Boolean = !auxHeatState.isRunning

    private fun sendStartAuxHeatCommand() {
        AuxHeatPrecondEvent.ActivationEvent(
            linkName = "activate",
            leafName = "auxHeat"
        ).trackEvent()
        sendCommand(VehicleCommand.AuxHeatStart::class.java)
    }

    private fun sendStopAuxHeatCommand() {
        AuxHeatPrecondEvent.ActivationEvent(
            linkName = "deactivate",
            leafName = "auxHeat"
        ).trackEvent()
        sendCommand(VehicleCommand.AuxHeatStop::class.java)
    }

    /**
     * Public so the status line's Prolong action can call it. It reuses the start command tagged
     * AUX_HEAT_EXTEND and, unlike start and stop, logs no tracking event.
     */
    fun sendExtendAuxHeatCommand() {
        sendCommand(VehicleCommand.AuxHeatStart::class.java, CommandRequestIdentifier.AUX_HEAT_EXTEND)
    }

    private fun displayStatusLine(status: VehicleStatus) {
        // Supplies the "last updated" secondary text, which every branch except INVALID may use.
        val lastUpdatedTime = status.getLatestUpdateTimeByAllVvrAttributes()
        when (auxHeatState.status) {
            AuxHeatStatus.INVALID -> {
                hideStatusLine()
            }
            AuxHeatStatus.NO_VALUE -> {
                val statusLineText = getStatusLineText(AuxHeatStatus.NO_VALUE)
                setupStatusLine(
                    StatusLineConfig(
                        textPrimary = statusLineText,
                        textSecondary = viewMapper.lastUpdated(lastUpdatedTime),)
                )
            }
            else -> {
                // A warning replaces the normal status text unless the heater is ventilating. A
                // blocking warning shows "remote not active" as secondary text; other warnings
                // show the last update time.
                if (auxHeatState.isWarning && !auxHeatState.isVentilating) {
                    val statusLineText = getErrorText(auxHeatState.highestWarning)
                    val statusText =
                        if (auxHeatState.isBlockingWarning) viewMapper.statusInformationRemoteNotActive()
                        else viewMapper.lastUpdated(lastUpdatedTime)
                    setupStatusLine(
                        StatusLineConfig(
                            textPrimary = statusLineText,
                            textSecondary = statusText,)
                    )
                    // Returning here skips both the regular status text and the prolong action.
                    return
                }
                val statusLineText = getStatusLineText(auxHeatState.status)
                // For example, running with runtime 15 shows the remaining time, while runtime 0
                // or a stopped heater falls back to the last update time.
                val statusText = if (auxHeatState.isRunning) {
                    if (auxHeatState.runtime > 0) {
                        viewMapper.timeRemainingValid(auxHeatState.runtime)
                    } else {
                        viewMapper.lastUpdated(lastUpdatedTime)
                    }
                } else {
                    viewMapper.lastUpdated(lastUpdatedTime)
                }
                // Prolong is offered only while the heater runs and the ignition is off; otherwise
                // the line has no action.
                val action = if (auxHeatState.isRunning && !ignitionStateIsOn) {
                    StatusLineConfig.Action.Prolong { sendExtendAuxHeatCommand() }
                } else null
                setupStatusLine(
                    StatusLineConfig(
                        textPrimary = statusLineText,
                        textSecondary = statusText,
                        action = action
                    )
                )
            }
        }
    }

    /**
     * This when expression has no else branch, so it must cover every AuxHeatStatus value; a new
     * enum value will not compile until it gets a branch here.
     */
    private fun getStatusLineText(auxHeatStatus: AuxHeatStatus): String =
        when (auxHeatStatus) {
            AuxHeatStatus.INVALID -> viewMapper.valueEmpty()
            AuxHeatStatus.NO_VALUE -> viewMapper.statusInformationNoValue()
            AuxHeatStatus.INACTIVE -> viewMapper.statusInformationInactive()
            AuxHeatStatus.ACTIVE -> viewMapper.statusInformationActive()
            AuxHeatStatus.HEATING_NORMAL -> viewMapper.statusInformationHeatingNormal()
            AuxHeatStatus.HEATING_POST -> viewMapper.statusInformationHeatingPost()
            AuxHeatStatus.HEATING_AUTO -> viewMapper.statusInformationHeatingAuto()
            AuxHeatStatus.HEATING_MANUAL -> viewMapper.statusInformationHeatingManual()
            AuxHeatStatus.VENTILATION_NORMAL -> viewMapper.statusInformationVentilationNormal()
            AuxHeatStatus.VENTILATION_POST -> viewMapper.statusInformationVentilationPost()
        }

    /**
     * Returns true for this page whatever the current state.
     */
    override val isAnimationEnabled: Boolean get() {
        return true
    }
}
