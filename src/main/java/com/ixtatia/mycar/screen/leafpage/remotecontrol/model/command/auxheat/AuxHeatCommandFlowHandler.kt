/*
 * Toggles auxiliary heating from the remote control screen. startFlow returns at once and does the
 * work in a coroutine on the injected scope, which defaults to Dispatchers.Default. Inside it, the
 * flow tracks the click, reads the latest vehicle status and picks a direction from whether aux
 * heat is running. It then runs the aux-heat blocking check, followed by the common control steps.
 * Only if both pass does it send the start or stop command list to the command processor. A
 * missing status or any failed step ends the coroutine and sends no commands.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.auxheat

import androidx.fragment.app.FragmentManager

import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommonControlBaseFlowSteps
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat.AuxHeatStateService
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuxHeatCommandFlowHandler(
    private val vehicleStatusManager: VehicleStatusManager,
    private val carCommandProcessor: CarCommandProcessor,
    private val auxHeatStateService: AuxHeatStateService,
    private val commonControlBaseSteps: CommonControlBaseFlowSteps,
    private val auxHeatFlowStep: AuxHeatFlowStep,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : CommandFlowHandler {

    override fun startFlow(
        fragmentManager: FragmentManager,
        navigationCommand: SingleLiveEvent<Command>?,
    ) {
        coroutineScope.launch {
            MyStarLogger.d("Starting AuxHeat command flow from RemoteControl", "CommandFlowHandler")
            RemoteControlsEvent.RemoteControlsClickEvent(
                "auxHeat",
            ).trackEvent()

            // With no status yet, the flow ends silently after the click has already been tracked.
            val vehicleStatus = vehicleStatusManager.vehicleStatusFlow.value ?: return@launch
            // Toggle: start when not running, stop otherwise
            val newState = !auxHeatStateService.isRunning(vehicleStatus)

            // The blocking check runs before the common steps, so a blocked state shows only its
            // own popup and the common step dialogs never open.
            if (!auxHeatFlowStep.checkBlockingWarningPopup(fragmentManager, vehicleStatus)) return@launch
            if (!commonControlBaseSteps.checkSteps(fragmentManager, vehicleStatus, RemoteControl.AUXHEAT)) return@launch

            if (newState) {
                MyStarLogger.d("Activating AuxHeat from RemoteControl", "CommandFlowHandler")
                // The list is spread into varargs, so the processor receives every start command
                // in a single call.
                carCommandProcessor.process(*auxHeatStateService.getStartCommands(vehicleStatus).toTypedArray())
            } else {
                MyStarLogger.d("Deactivating AuxHeat from RemoteControl", "CommandFlowHandler")
                carCommandProcessor.process(*auxHeatStateService.getStopCommands(vehicleStatus).toTypedArray())
            }
        }
    }
}
