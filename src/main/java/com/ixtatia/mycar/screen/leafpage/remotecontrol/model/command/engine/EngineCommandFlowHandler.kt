/*
 * Runs the remote engine start/stop flow when the engine control is tapped. It reads the latest
 * vehicle status and passes it through a fixed order of gates: the legal step, the pre-command
 * step, a blocking check and the engine popup step. Only after all of these does it send a start
 * or stop command, chosen from the current engine state. A false result from the legal or
 * pre-command step ends the flow without tracking, while a blocked vehicle records a tracking
 * reason and navigates to the engine leaf page.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.engine

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.engine.EngineState
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.legal.ControlLegalFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precommand.ControlPreCommandFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.engine.EngineStateService
import com.ixtatia.mycar.screen.leafpage.shared.blocking.EngineBlockingHelper
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.shared.extension.mapToRemoteEngineState
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Unless a scope is passed in, each instance creates its own scope on Dispatchers.Default, and
 * nothing in this class cancels it.
 */
class EngineCommandFlowHandler(
    private val vehicleStatusManager: VehicleStatusManager,
    private val carCommandProcessor: CarCommandProcessor,
    private val engineStateService: EngineStateService,
    private val legalFlowStep: ControlLegalFlowStep,
    private val preCommandFlowStep: ControlPreCommandFlowStep,
    private val enginePopupFlowStep: EnginePopupFlowStep,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : CommandFlowHandler {

    override fun startFlow(
        fragmentManager: FragmentManager,
        navigationCommand: SingleLiveEvent<Command>?
    ) {
        // startFlow returns at once; every check and the command send happen later inside this
        // coroutine, one step after another.
        coroutineScope.launch {
            MyStarLogger.d("Starting engine command flow from RemoteControl", "CommandFlowHandler")
            RemoteControlsEvent.RemoteControlsClickEvent(service = "remoteEngine")
                .trackEvent()

            // If no vehicle status has been emitted yet (value is null), the whole block is
            // skipped: nothing is tracked, sent or navigated. Inside run, this is the
            // MappedVehicleStatus handed to every step.
            vehicleStatusManager.vehicleStatusFlow.value?.run {
                // return@launch ends the whole coroutine, so a failed legal or pre-command check
                // stops the flow with no result event.
                if (!legalFlowStep.checkLegal(fragmentManager, this, RemoteControl.ENGINE)) return@launch
                if (!preCommandFlowStep.checkPreCommand(fragmentManager)) return@launch

                // The popup and the command are reached only when start/stop is not blocked;
                // otherwise the else branch tracks the reason and redirects.
                if (!EngineBlockingHelper.startOrStopIsBlocked(this)) {
                    // A false popup result is tracked as an engine_started_manually failure, and
                    // no command is sent.
                    if (!enginePopupFlowStep.checkEnginePopup(fragmentManager)) {
                        RemoteControlsEvent.RemoteControlsResultEvent(
                            service = "remoteEngine",
                            condition = "engine_started_manually",
                            status = "command_failure"
                        ).trackEvent()
                    } else {
                        // UNKNOWN is handled like NOT_RUNNING, so an unknown state leads to a
                        // start command; any state other than these three sends nothing.
                        when (engineStateService.getEngineState(this)) {
                            EngineState.NOT_RUNNING, EngineState.UNKNOWN -> {
                                MyStarLogger.d(
                                    message = "Starting engine from RemoteControl",
                                    tag = "CommandFlowHandler"
                                )
                                carCommandProcessor.process(engineStateService.getStartCommand(this))
                            }

                            EngineState.RUNNING -> {
                                MyStarLogger.d(
                                    message = "Stop engine from RemoteControl",
                                    tag = "CommandFlowHandler"
                                )
                                carCommandProcessor.process(engineStateService.getStopCommand(this))
                            }

                            else -> {}
                        }
                    }
                } else {
                    // For example, a status that maps to WARNING_TRUNK yields "trunk_is_open"; a
                    // state outside the list yields "", so the failure event is skipped, but the
                    // navigation below still runs.
                    val trackingReason = getBlockingConditionForTracking(this)
                    if (trackingReason.isNotEmpty()) {
                        RemoteControlsEvent.RemoteControlsResultEvent(
                            service = "remoteEngine",
                            condition = trackingReason,
                            status = "command_failure"
                        ).trackEvent()
                    }
                    // Navigation happens in every blocked case, whether or not a reason was
                    // tracked; a null navigationCommand skips it.
                    navigationCommand?.postValue(Command.Navigation.LeafPage.Engine())
                }
            }
        }
    }

    /**
     * Maps the raw vehicle status to a RemoteEngineState and returns the tracking condition for
     * the listed blocking warnings; any other state returns an empty string, which the caller
     * treats as nothing to track.
     */
    private fun getBlockingConditionForTracking(currentStatus: MappedVehicleStatus): String {
        return when (mapToRemoteEngineState(currentStatus.vehicleStatus)) {
            RemoteEngineState.WARNING_VEHICLE -> "doors_unlocked"
            RemoteEngineState.WARNING_DOORS -> "doors_open"
            RemoteEngineState.WARNING_WINDOWS -> "windows_open"
            RemoteEngineState.WARNING_SUNROOF -> "sunroof_open"
            RemoteEngineState.WARNING_TRUNK -> "trunk_is_open"
            RemoteEngineState.WARNING_ENGINE_HOOD -> "engine_hood_is_open"
            RemoteEngineState.WARNING_TANK -> "fuel_level_is_low"
            RemoteEngineState.VALUE_BATTERY_LOW -> "starter_battery_critical"
            RemoteEngineState.WARNING_IGNITION -> "ignition_on"
            RemoteEngineState.WARNING_ALARM -> "vehicle_alarm_active"
            else -> ""
        }
    }
}
