/*
 * Runs the remote-control precondition toggle as a chain of suspending checks on a background
 * coroutine. It takes one vehicle status snapshot and passes it through the blocking condition,
 * blocking warning popup, legal and pre-command steps in that fixed order. Any step that returns
 * false ends the flow. It then either starts or stops preconditioning by sending the command list
 * that the state service builds for that snapshot.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precond

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.blocking.ControlBlockingConditionFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.legal.ControlLegalFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precommand.ControlPreCommandFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond.PreconditionStateService
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * With the default scope, each call launches on Dispatchers.Default, and nothing here cancels a
 * launched flow.
 */
class PreconditionCommandFlowHandler(
    private val vehicleStatusManager: VehicleStatusManager,
    private val carCommandProcessor: CarCommandProcessor,
    private val preconditionStateService: PreconditionStateService,

    private val legalFlowStep: ControlLegalFlowStep,
    private val blockingConditionFlowStep: ControlBlockingConditionFlowStep,
    private val preCommandFlowStep: ControlPreCommandFlowStep,
    private val preconditionPopupStep: PreconditionPopupFlowStep,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : CommandFlowHandler {

    override fun startFlow(fragmentManager: FragmentManager, navigationCommand: SingleLiveEvent<Command>?) {
        // startFlow returns at once. Any dialogs the steps open are awaited inside this coroutine,
        // not by the caller.
        coroutineScope.launch {
            MyStarLogger.d("Starting precondition command flow from RemoteControl", "CommandFlowHandler")
            RemoteControlsEvent.RemoteControlsClickEvent("preconditioning").trackEvent()
            // With no vehicle status yet, the flow stops quietly after the click has been tracked
            // and logged.
            val vehicleStatus = vehicleStatusManager.vehicleStatusFlow.value ?: return@launch
            // The start or stop direction is fixed from this snapshot before any popup is shown. A
            // state change while dialogs are open does not switch the branch.
            val startPrecond = !preconditionStateService.isRunning(vehicleStatus)

            // Each check suspends until its step resolves. Its result decides whether the next
            // step runs, so reordering these calls changes which dialog the user sees first.
            if (!blockingConditionFlowStep.checkBlockingCondition(fragmentManager, vehicleStatus, RemoteControl.PRECOND))
                return@launch

            if (!preconditionPopupStep.checkBlockingWarningPopup(fragmentManager, vehicleStatus))
                return@launch

            if (!legalFlowStep.checkLegal(fragmentManager, vehicleStatus, RemoteControl.PRECOND))
                return@launch

            if (!preCommandFlowStep.checkPreCommand(fragmentManager))
                return@launch

            // Only the start path asks for the pre-activation popup, and only the stop path asks
            // whether deactivation is possible.
            if (startPrecond) {
                if (!preconditionPopupStep.checkPreActivatePopup(fragmentManager))
                    return@launch
                MyStarLogger.d("Activating precondition from RemoteControl", "CommandFlowHandler")
                // The list of start commands is spread into the processor's vararg, so all of them
                // go in one process call.
                carCommandProcessor.process(*preconditionStateService.getStartCommands(vehicleStatus).toTypedArray())
            } else {
                if (!preconditionPopupStep.checkDeactivatePossibility(fragmentManager))
                    return@launch
                MyStarLogger.d("Deactivating precondition from RemoteControl", "CommandFlowHandler")
                // The stop commands are built from the same snapshot that chose this branch.
                carCommandProcessor.process(*preconditionStateService.getStopCommands(vehicleStatus).toTypedArray())
            }
        }
    }
}
