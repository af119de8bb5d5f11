/*
 * Runs the horn remote-control flow on a background coroutine, so startFlow returns at once while
 * the work continues in coroutineScope. The flow sends a tracking event, reads the latest vehicle
 * status, then runs the blocking-condition step and then the pre-command step. Only after both
 * pass does it ask the horn state service which sigpos type is available. It then builds a
 * signal-position command and hands it to the car command processor. A null or false result at any
 * step ends the flow quietly, with nothing sent.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.horn

import androidx.fragment.app.FragmentManager
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HornType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LightType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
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

/**
 * Handles flow for horn command from LeafPage.
 */
class HornCommandFlowHandler(
    private val vehicleStatusManager: VehicleStatusManager,
    private val carCommandProcessor: CarCommandProcessor,
    private val blockingConditionFlowStep: ControlBlockingConditionFlowStep,
    private val preCommandFlowStep: ControlPreCommandFlowStep,
    private val hornStateService: HornStateService,
    private val remoteControlsEvent: RemoteControlsEvent?,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : CommandFlowHandler {
    /**
     * HORN_AND_FLASH_REPEAT is the repeat count for both supported sigpos types, and
     * HORN_DURATION_IN_SECONDS is the duration sent with every horn command.
     */
    companion object {
        const val HORN_AND_FLASH_REPEAT = 1

        const val HORN_PANIC_ALARM_REPEAT = 0

        const val HORN_DURATION_IN_SECONDS = 8
    }

    override fun startFlow(
        fragmentManager: FragmentManager,
        navigationCommand: SingleLiveEvent<Command>?
    ) {
        coroutineScope.launch {
            MyStarLogger.d(
                "Starting Horn command flow from RemoteControl", "CommandFlowHandler"
            )

            remoteControlsEvent?.trackEvent()

            // Only the flow's current value is read. If no status has arrived yet the flow stops
            // here, although the tracking event has already been sent.
            val vehicleStatus = vehicleStatusManager.vehicleStatusFlow.value ?: return@launch

            // The blocking check runs before the pre-command check, so a blocked control never
            // reaches the pre-command step.
            val allow = blockingConditionFlowStep.checkBlockingCondition(
                fragmentManager,
                vehicleStatus,
                RemoteControl.HORN
            )
            if (allow.not()) {
                return@launch
            }

            val preCommandOk = preCommandFlowStep.checkPreCommand(fragmentManager)
            if (preCommandOk.not()) {
                return@launch
            }

            // If the service reports no available sigpos type, the flow ends without sending a
            // command.
            val sigposType: SigposType =
                hornStateService.getAvailableHornSigPosType() ?: return@launch

            MyStarLogger.d("Executing SignalPosition command for horn", "CommandFlowHandler")
            // LIGHT_AND_HORN gives warning light, low-volume horn and 1 repeat. HORN_ONLY gives
            // light off, low-volume horn and 1 repeat. Any other type gives light off, horn off
            // and 0 repeats, and the command is still sent with that type.
            val (lightType, hornType, repetitions) = when (sigposType) {
                SigposType.LIGHT_AND_HORN -> {
                    Triple(
                        LightType.WARNING_LIGHT,
                        HornType.HORN_LOW_VOLUME,
                        HORN_AND_FLASH_REPEAT
                    )
                }
                SigposType.HORN_ONLY -> {
                    Triple(
                        LightType.LIGHT_OFF,
                        HornType.HORN_LOW_VOLUME,
                        HORN_AND_FLASH_REPEAT
                    )
                }
                else -> {
                    Triple(LightType.LIGHT_OFF, HornType.HORN_OFF, 0)
                }
            }

            // The VIN comes from the status snapshot read at the start, not from a fresh read.
            val signalPosition = VehicleCommand.SignalPosition(
                vin = vehicleStatus.finOrVin,
                hornRepeat = repetitions,
                hornType = hornType,
                lightType = lightType,
                duration = HORN_DURATION_IN_SECONDS,
                sigPosType = sigposType
            )
            // The result of process is not checked here; the flow ends once the command is handed
            // over.
            carCommandProcessor.process(signalPosition)
        }
    }
}
