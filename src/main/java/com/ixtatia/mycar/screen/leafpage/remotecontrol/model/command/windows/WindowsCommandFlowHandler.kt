/*
 * Runs the windows remote-control command as a chain of checks on a background coroutine. It reads
 * the latest car status and runs the blocking-condition step, then the legal step. It then asks
 * the windows step which action the user picked, and runs the pre-command step before sending the
 * matching open, ventilate or close command to the command processor. Every step receives the
 * fragment manager, and the boolean results of the check steps decide whether the flow goes on.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.windows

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
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.windows.WindowsStateService
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Service to handle windows command flow.
 */
class WindowsCommandFlowHandler(
    private val carStatusManager: CarStatusManager,
    private val carCommandProcessor: CarCommandProcessor,
    private val windowsStateService: WindowsStateService,
    private val blockingConditionFlowStep: ControlBlockingConditionFlowStep,
    private val legalFlowStep: ControlLegalFlowStep,
    private val preCommandFlowStep: ControlPreCommandFlowStep,
    private val windowsFlowStep: WindowsFlowStep,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : CommandFlowHandler {

    /**
     * The work runs inside a coroutine launched on the injected scope, so this call does not wait
     * for any check, dialog or command to finish.
     */
    override fun startFlow(
        fragmentManager: FragmentManager,
        navigationCommand: SingleLiveEvent<Command>?
    ) {
        coroutineScope.launch {
            MyStarLogger.d(
                "Starting windows command flow from RemoteControl",
                "CommandFlowHandler"
            )

            // The click is tracked before the status is read, so it is recorded even when the flow
            // then stops for lack of a vehicle status.
            RemoteControlsEvent.RemoteControlsClickEvent("windows").trackEvent()

            // With no current vehicle status the flow ends without any feedback. The status is
            // read once here and reused by every step and for the command's vehicle identifier.
            val vehicleStatus = carStatusManager.carStatusFlow.value?.vehicleStatus ?: return@launch
            // A missing status or missing capabilities count as no ventilation support. This flag
            // is handed to the windows step, which uses it when building the choice.
            val hasVentilationFeature = carStatusManager.carStatusFlow.value?.commandCapabilities?.hasVentilation ?: false

            // Because of the short-circuiting &&, the legal step runs only after the
            // blocking-condition step returns true, and the action choice is shown only when both
            // pass.
            if (blockingConditionFlowStep.checkBlockingCondition(
                    fragmentManager,
                    vehicleStatus,
                    RemoteControl.WINDOWS
                )
                    && legalFlowStep.checkLegal(
                    fragmentManager,
                    vehicleStatus,
                    RemoteControl.WINDOWS
                )
            ) {
                MyStarLogger.d(
                    "BlockingConditionStep & LegalStep for windows passed",
                    "CommandFlowHandler"
                )

                // The returned selection decides which vehicle command, if any, is sent.
                val payload = windowsFlowStep.getWindowsControlEvent(
                    fragmentManager,
                    hasVentilationFeature,
                    vehicleStatus,
                    windowsStateService
                )
                // Each command branch runs the pre-command step first and sends its command only
                // when that step returns true, so a failed pre-check drops the selection without
                // sending anything.
                when (payload) {
                    ControlCommandSelectionEvent.OPEN -> {
                        if (preCommandFlowStep.checkPreCommand(fragmentManager)) {
                            MyStarLogger.d("Opening windows from RemoteControl", "CommandFlowHandler")
                            carCommandProcessor.process(
                                VehicleCommand.WindowsOpen(
                                    vehicleStatus.finOrVin
                                )
                            )
                        }
                    }
                    ControlCommandSelectionEvent.VENTILATE -> {
                        if (preCommandFlowStep.checkPreCommand(fragmentManager)) {
                            MyStarLogger.d("Ventilate windows from RemoteControl", "CommandFlowHandler")
                            carCommandProcessor.process(
                                VehicleCommand.WindowsVentilate(
                                    vehicleStatus.finOrVin
                                )
                            )
                        }
                    }
                    ControlCommandSelectionEvent.CLOSE -> {
                        if (preCommandFlowStep.checkPreCommand(fragmentManager)) {
                            MyStarLogger.d("Closing windows from RemoteControl", "CommandFlowHandler")
                            carCommandProcessor.process(
                                VehicleCommand.WindowsClose(
                                    vehicleStatus.finOrVin
                                )
                            )
                        }
                    }
                    ControlCommandSelectionEvent.CANCEL -> {
                        // Nothing to execute.
                    }
                }
            }
        }
    }
}
