/*
 * Drives the horn tile's view state from the car command processor. Each change in the global
 * command request states, or each tick from the expiring service's update trigger, rebuilds the
 * state and pushes it into a mutable flow that callers see only as read-only. A successful
 * signal-position command that is not light-only, sent for the vehicle currently in the status
 * flow, switches the tile to the animated icon and the "on" caption. While such a command is still
 * in flight, the caption shows executing and the status shows loading, and any other running
 * command only disables the tile.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.horn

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

class HomeHornViewService(
    private val vehicleStatusManager: VehicleStatusManager,
    private val carCommandProcessor: CarCommandProcessor,
    private val commandFlowHandler: CommandFlowHandler,
    private val remoteControlExpireService: RemoteControlExpiringService,
    private val mutableRemoteControlViewState: MutableStateFlow<RemoteControlViewState?> = MutableStateFlow(
        null
    ),
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : RemoteControlViewService {

    /**
     * combine only emits once both the request states and the update trigger have produced a first
     * value, so the tile stays null until then.
     */
    init {
        // After a successful horn command the animation is shown for ANIMATION_TIME, then the idle state returns.
        carCommandProcessor.globalCommandRequestStates.combine(remoteControlExpireService.updateTrigger) { it, _ ->
            if (it.isHornSuccessCommand()) {
                mutableRemoteControlViewState.emit(newState(true))
                delay(ANIMATION_TIME)
            }
            // Reached after the animation delay and on every other update, so an animated state is
            // always followed by a non-animated one.
            mutableRemoteControlViewState.emit(newState(false))
        }.launchIn(coroutineScope)
    }

    override val remoteControlViewState: StateFlow<RemoteControlViewState?> =
        mutableRemoteControlViewState

    /**
     * Caption and status re-read the processor's current snapshot when this is called, so the same
     * animate flag can give different states as commands start and finish.
     */
    private fun newState(animate: Boolean): RemoteControlViewState =
        RemoteControlViewState.Builder(
            RemoteControl.HORN,
            getIconState(animate),
            getCaption(animate),
            getStatus(animate),
            remoteControlExpireService.isServiceRunningOut(RemoteControl.HORN)
        ).withCommandHandler(commandFlowHandler).build()

    private fun getIconState(animate: Boolean) = if (animate) {
        IconState.Animation(
            R.raw.animation_remote_control_horn,
            R.dimen.mb_unit_x4_5
        )
    } else {
        IconState.Icon(R.drawable.ic_remote_control_horn)
    }

    /**
     * A running related command takes precedence over the animate flag, so an in-flight horn
     * command shows executing even while the animation is on.
     */
    private fun getCaption(animate: Boolean) = when {
        isRelatedCommandsRunning() -> R.string.mystar_remote_controls_commad_executing_title
        animate -> R.string.mystar_remote_controls_horn_on_value_text
        else -> R.string.mystar_remote_controls_horn_off_value_text
    }

    /**
     * With animate true and no related command running, this yields DISABLED, so the tile cannot
     * be pressed again during the animation.
     */
    private fun getStatus(animate: Boolean) = when {
        isRelatedCommandsRunning() -> RemoteControlStatus.LOADING
        !animate && !carCommandProcessor.anyCommandRunning() -> RemoteControlStatus.ENABLED
        else -> RemoteControlStatus.DISABLED
    }

    /**
     * Reads the processor's current value, not the list handed to combine, so it reflects the
     * state at the moment the view state is built.
     */
    private fun isRelatedCommandsRunning() =
        carCommandProcessor.globalCommandRequestStates.value.any {
            val command = it.currentCommand
            if (command is VehicleCommand.SignalPosition &&
                command.sigPosType != SigposType.LIGHT_ONLY
            ) {
                listOf(
                    CarCommandState.STARTED,
                    CarCommandState.PROGRESS,
                    CarCommandState.PRE_SUCCESS
                ).contains(it.currentCommandState)
            } else {
                false
            }
        }

    /**
     * Only the first request state is checked, and an empty list gives false; the command must be
     * a non-light-only signal-position command sent for the vehicle in the status flow.
     */
    private fun List<CarCommandRequestState>.isHornSuccessCommand(): Boolean {
        return firstOrNull()?.let {
            it.currentCommandState == CarCommandState.SUCCESS &&
                (vehicleStatusManager.vehicleStatusFlow.value)?.finOrVin == it.selectedVin &&
                (it.currentCommand as? VehicleCommand.SignalPosition)?.let { command ->
                    command.sigPosType != SigposType.LIGHT_ONLY
                } == true
        } ?: false
    }

    companion object {
        /**
         * Milliseconds passed to delay, so the animation lasts eight seconds.
         */
        const val ANIMATION_TIME = 8_000L
    }
}
