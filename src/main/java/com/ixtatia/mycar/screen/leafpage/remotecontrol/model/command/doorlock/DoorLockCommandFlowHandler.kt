/*
 * Runs the lock-or-unlock sequence for the door lock remote control as a fire-and-forget
 * coroutine. startFlow returns at once. Inside the coroutine it tracks the click and reads the
 * latest vehicle status. It then runs the shared control checks and the door lock popup step, and
 * only if both pass does it toggle the doors by their overall lock state. Any step can end the
 * flow early, and the popup can only appear after the shared checks have passed. The
 * navigationCommand parameter is not used.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.doorlock

import androidx.fragment.app.FragmentManager
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.doors.DoorOverallLockState
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommonControlBaseFlowSteps
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.doorlock.DoorLockStateService
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Contains logic for controlling doors
 *
 * This flow has an additional step to show door lock popup.
 */
class DoorLockCommandFlowHandler(private val vehicleStatusManager: VehicleStatusManager,
                                 private val carCommandProcessor: CarCommandProcessor,
                                 private val doorLockStateService: DoorLockStateService,
                                 private val commonControlBaseSteps: CommonControlBaseFlowSteps,
                                 private val doorLockPopupFlowStep: DoorLockPopupFlowStep,
                                 private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)) : CommandFlowHandler {

    /**
     * Controls the flow for doors lock and unlock.
     *
     * @param fragmentManager provides access to opened dialogs
     * @param navigationCommand command used for navigation
     * */
    override fun startFlow(fragmentManager: FragmentManager, navigationCommand: SingleLiveEvent<Command>?) {
        // Work runs on the given scope, which is Dispatchers.Default unless another is injected,
        // so the caller gets no result or error back from startFlow.
        coroutineScope.launch {
            MyStarLogger.d("Starting door lock command flow from RemoteControl", "CommandFlowHandler")
            RemoteControlsEvent.RemoteControlsClickEvent("vehicleLock").trackEvent()
            // This takes a snapshot of the status flow's current value. With no status yet, the
            // flow stops silently: the click event has already been tracked, but no result event
            // is sent.
            val status = vehicleStatusManager.vehicleStatusFlow.value ?: return@launch
            // A false result from the shared checks for DOOR_LOCK ends the flow here without
            // tracking any result event.
            if (!commonControlBaseSteps.checkSteps(fragmentManager, status, RemoteControl.DOOR_LOCK)) {
                return@launch
            }
            // This suspends until the popup step completes. If the step reports false, a failure
            // result is tracked and no command is sent.
            if (!doorLockPopupFlowStep.checkLockPopup(fragmentManager)) {
                RemoteControlsEvent.RemoteControlsResultEvent("vehicleLock", "tailgate_windows_open", "command_failure").trackEvent()
                return@launch
            }
            // The lock state comes from the same status snapshot as the earlier checks. It is not
            // re-read after the popup, even though the popup may have waited on the user.
            val lockState = doorLockStateService.getLockState(status)
            when (lockState) {
                // The command toggles the state: LOCKED leads to an unlock command and UNLOCKED to
                // a lock command, both built from the same status.
                DoorOverallLockState.LOCKED -> {
                    MyStarLogger.d("Unlocking from RemoteControl", "CommandFlowHandler")
                    carCommandProcessor.process(doorLockStateService.getUnlockCommand(status))
                }
                DoorOverallLockState.UNLOCKED -> {
                    MyStarLogger.d("Locking doors from RemoteControl", "CommandFlowHandler")
                    carCommandProcessor.process(doorLockStateService.getLockCommand(status))
                }
                else -> {
                    // Do nothing in other cases
                }
            }
        }
    }

}
