/*
 * Keeps the flash remote control's view state in step with vehicle command progress. Whenever the
 * global command request list or the expiry service's update trigger emits, the state is rebuilt
 * and published. A successful light-only signal-position command for the vehicle currently shown
 * first publishes an animated state, holds it for ANIMATION_TIME, then publishes the resting
 * state. Caption and status depend on whether a related flash command is still in flight and
 * whether any command is running. The flow stays null until the first combined emission.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.flash

import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.RemoteControlExpiringService
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.IconState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class HomeFlashViewService(
    private val vehicleStatusManager: VehicleStatusManager,
    private val carCommandProcessor: CarCommandProcessor,
    private val commandFlowHandler: CommandFlowHandler,
    private val remoteControlExpireService: RemoteControlExpiringService,
    private val mutableRemoteControlViewState: MutableStateFlow<RemoteControlViewState?> = MutableStateFlow(null),
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : RemoteControlViewService {

    override val remoteControlViewState: StateFlow<RemoteControlViewState?> = mutableRemoteControlViewState

    init {
        // combine only fires once both sources have emitted at least once. The transform suspends
        // through the delay, so emissions arriving meanwhile are handled after it returns.
        carCommandProcessor.globalCommandRequestStates
            .combine(remoteControlExpireService.updateTrigger) { commands, _ ->
                if (commands.isFlashLightSuccessCommand()) {
                    mutableRemoteControlViewState.emit(newState(true))
                    // Holds the animated state for 8000 ms before the resting state below replaces
                    // it.
                    delay(ANIMATION_TIME)
                }

                // Runs on every combined emission, including right after an animation, so the
                // control always falls back to the static icon.
                mutableRemoteControlViewState.emit(newState(false))
            }
            .launchIn(coroutineScope)
    }

    private fun newState(animate: Boolean): RemoteControlViewState =
        RemoteControlViewState.Builder(
            RemoteControl.FLASH,
            getIconState(animate),
            getCaption(animate),
            getStatus(animate),
            remoteControlExpireService.isServiceRunningOut(RemoteControl.FLASH)
        ).withCommandHandler(commandFlowHandler).build()

    private fun getIconState(animate: Boolean): IconState {
        return if (animate) {
            IconState.Animation(R.raw.animation_remote_control_flash)
        } else {
            IconState.Icon(R.drawable.ic_remote_control_flash)
        }
    }

    @StringRes
    private fun getCaption(animate: Boolean): Int {
        // Order matters: a flash command still in flight overrides the on/off text, so the
        // executing caption wins even while animate is true.
        return when {
            isRelatedCommandsRunning() -> R.string.mystar_remote_controls_commad_executing_title
            animate -> R.string.mystar_remote_controls_flash_on_value_text
            else -> R.string.mystar_remote_controls_flash_off_value_text
        }
    }

    private fun getStatus(animate: Boolean): RemoteControlStatus {
        val remoteControlStatus = when {
            isRelatedCommandsRunning() -> RemoteControlStatus.LOADING
            // ENABLED needs both no animation and no command of any kind running. For example, an
            // unrelated command in progress, or an active animation, yields DISABLED.
            !animate && !carCommandProcessor.anyCommandRunning() -> RemoteControlStatus.ENABLED
            else -> RemoteControlStatus.DISABLED
        }
        return remoteControlStatus
    }

    private fun isRelatedCommandsRunning(): Boolean {
        // Reads the current snapshot of the processor's flow rather than the list passed to
        // combine. It matches light-only SignalPosition commands in STARTED, PROGRESS or
        // PRE_SUCCESS.
        return carCommandProcessor.globalCommandRequestStates.value
            .any { commandRequestState ->
                val command = commandRequestState.currentCommand
                command is VehicleCommand.SignalPosition && command.sigPosType == SigposType.LIGHT_ONLY &&
                    commandRequestState.currentCommandState in listOf(CarCommandState.STARTED, CarCommandState.PROGRESS, CarCommandState.PRE_SUCCESS)
            }
    }

    private fun List<CarCommandRequestState>.isFlashLightSuccessCommand(): Boolean {
        // Only the first request in the list is inspected. An empty list gives null here and ends
        // in false.
        val commandRequestState = firstOrNull()
        if (commandRequestState?.currentCommandState == CarCommandState.SUCCESS) {
            // A success reported for a VIN other than the one in the current vehicle status does
            // not trigger the animation.
            if (vehicleStatusManager.vehicleStatusFlow.value?.finOrVin == commandRequestState.selectedVin) {
                return (commandRequestState.currentCommand as? VehicleCommand.SignalPosition)?.sigPosType == SigposType.LIGHT_ONLY
            }
        }

        return false
    }

    companion object {
        /**
         * Milliseconds, passed to delay.
         */
        const val ANIMATION_TIME = 8000L
    }
}
