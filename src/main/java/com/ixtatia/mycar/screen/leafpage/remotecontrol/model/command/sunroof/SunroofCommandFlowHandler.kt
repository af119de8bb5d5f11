/*
 * Runs the sunroof remote-control flow in one launched coroutine. It tracks the click, reads the
 * latest vehicle status and passes it through the blocking-condition and legal checks. It then
 * gets the user's sunroof choice, runs the pre-command check and hands the matching vehicle
 * command to the command processor. A check returning false ends the flow at that point, and a
 * missing vehicle status ends it without any check or command. The steps run strictly in this
 * order, so a later step starts only after the earlier one has returned.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.sunroof

import androidx.fragment.app.FragmentManager
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.blocking.ControlBlockingConditionFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.legal.ControlLegalFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precommand.ControlPreCommandFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.shared.ControlCommandSelectionEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.sunroof.SunroofStateService
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The default scope uses the Default dispatcher, and startFlow launches into it, so the call
 * returns at once while the flow continues in the background.
 */
class SunroofCommandFlowHandler(
    private val carStatusManager: CarStatusManager,
    private val carCommandProcessor: CarCommandProcessor,
    private val sunroofStateService: SunroofStateService,
    private val blockingConditionFlowStep: ControlBlockingConditionFlowStep,
    private val legalFlowStep: ControlLegalFlowStep,
    private val preCommandFlowStep: ControlPreCommandFlowStep,
    private val sunroofFlowStep: SunroofFlowStep,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : CommandFlowHandler {

    override fun startFlow(fragmentManager: FragmentManager, navigationCommand: SingleLiveEvent<Command>?) {
        coroutineScope.launch {
            MyStarLogger.d("Starting Sunroof command flow from RemoteControl", "CommandFlowHandler")

            // Tracking happens before the status is read, so a click is recorded even when no
            // status is available and nothing else runs.
            RemoteControlsEvent.RemoteControlsClickEvent("sunroof").trackEvent()
            // Only the current value of carStatusFlow is read, once. If it or its vehicleStatus is
            // null, the whole let block is skipped and the flow ends silently.
            carStatusManager.carStatusFlow.value?.vehicleStatus?.let { mappedVehicleStatus ->

                if (!blockingConditionFlowStep.checkBlockingCondition(fragmentManager, mappedVehicleStatus, RemoteControl.SUNROOF)) return@launch
                if (!legalFlowStep.checkLegal(fragmentManager, mappedVehicleStatus, RemoteControl.SUNROOF)) return@launch

                MyStarLogger.d("BlockingConditionStep & LegalStep for sunroof passed", "CommandFlowHandler")

                // The returned event alone decides which command, if any, is sent below.
                val sunroofEvent = sunroofFlowStep.getSunroofControlEvent(fragmentManager, mappedVehicleStatus, sunroofStateService)

                // A cancelled selection skips the pre-command step and sends nothing
                if (sunroofEvent != ControlCommandSelectionEvent.CANCEL && !preCommandFlowStep.checkPreCommand(fragmentManager)) return@launch

                // Each command targets the vehicle by the finOrVin of the same status snapshot
                // used for the checks. CANCEL and any other event reach else, so no command is
                // processed.
                when (sunroofEvent) {
                    ControlCommandSelectionEvent.OPEN -> {
                        MyStarLogger.d("Opening sunroof from RemoteControl", "CommandFlowHandler")
                        carCommandProcessor.process(VehicleCommand.SunroofOpen(mappedVehicleStatus.finOrVin))
                    }
                    ControlCommandSelectionEvent.CLOSE -> {
                        MyStarLogger.d("Closing sunroof from RemoteControl", "CommandFlowHandler")
                        carCommandProcessor.process(VehicleCommand.SunroofClose(mappedVehicleStatus.finOrVin))
                    }
                    ControlCommandSelectionEvent.VENTILATE -> {
                        MyStarLogger.d("Ventilating sunroof from RemoteControl", "CommandFlowHandler")
                        // Ventilate maps to the lift command.
                        carCommandProcessor.process(VehicleCommand.SunroofLift(mappedVehicleStatus.finOrVin))
                    }
                    else -> Unit
                }
            }
        }
    }
}
