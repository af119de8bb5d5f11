/*
 * Runs the flash-lights remote command as one coroutine. It tracks the event, reads the latest
 * vehicle status, and passes it first through the blocking-condition step and then the pre-command
 * step. It then asks FlashStateService for a supported signal-position type. Only then does it
 * send a SignalPosition command to CarCommandProcessor. A failed check or a missing value ends the
 * coroutine without sending anything and without telling the caller.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.flash

import androidx.fragment.app.FragmentManager
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HornType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LightType
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.blocking.ControlBlockingConditionFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precommand.ControlPreCommandFlowStep
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlashCommandFlowHandler(
    private val vehicleStatusManager: VehicleStatusManager,
    private val carCommandProcessor: CarCommandProcessor,
    private val blockingConditionFlowStep: ControlBlockingConditionFlowStep,
    private val preCommandFlowStep: ControlPreCommandFlowStep,
    private val flashStateService: FlashStateService,
    private val remoteControlsEvent: RemoteControlsEvent?,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : CommandFlowHandler {

    override fun startFlow(
        fragmentManager: FragmentManager,
        navigationCommand: SingleLiveEvent<Command>?
    ) {
        // startFlow returns at once and the work runs on the injected scope, which defaults to
        // Dispatchers.Default, so the caller gets no result or error back.
        coroutineScope.launch {
            MyStarLogger.d("Starting Flash command flow from RemoteControl", "CommandFlowHandler")

            remoteControlsEvent?.trackEvent()

            // One status snapshot serves both the blocking check and the finOrVin of the command,
            // so both see the same state; a null status ends the flow before any check runs.
            val priorCheckState = vehicleStatusManager.vehicleStatusFlow.value ?: return@launch
            // The blocking check runs before the pre-command check, and a false result from either
            // stops the flow.
            if (!blockingConditionFlowStep.checkBlockingCondition(fragmentManager, priorCheckState, RemoteControl.FLASH)) {
                return@launch
            }

            if (!preCommandFlowStep.checkPreCommand(fragmentManager)) {
                return@launch
            }

            // Null when the capabilities offer no usable flash signal type, so no command is sent.
            val signalPositionType = flashStateService.getAvailableFlashSigPosType()
                ?: return@launch

            MyStarLogger.d("Executing SignalPosition command for flash light", "CommandFlowHandler")
            // Sends horn off with dipped headlights, using FLASH_REPEAT as the repeat count and
            // the duration constant in seconds.
            carCommandProcessor.process(
                VehicleCommand.SignalPosition(
                    priorCheckState.finOrVin,
                    FLASH_REPEAT,
                    HornType.HORN_OFF,
                    LightType.DIPPED_HEAD_LIGHT,
                    FLASH_LIGHTS_DURATION_IN_SECONDS,
                    signalPositionType
                )
            )
        }
    }

    companion object {
        const val FLASH_REPEAT = 0
        const val FLASH_LIGHTS_DURATION_IN_SECONDS = 8
    }
}
