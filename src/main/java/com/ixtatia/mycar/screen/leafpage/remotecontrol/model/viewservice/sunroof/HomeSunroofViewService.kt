/*
 * Builds the sunroof tile state for the remote-control screen and republishes it whenever car
 * status, the global command request states or the expiry trigger emits. The init block combines
 * those three flows. Each emission runs newState, which asks SunroofStateService to classify the
 * mapped vehicle status and asks CarCommandProcessor whether sunroof commands, or any commands,
 * are running. The result goes into the mutable flow behind remoteControlViewState, which stays
 * null until the first combined emission. Only the car status value is read; the other two flows
 * act purely as triggers.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.sunroof

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.RemoteControlExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.IconState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlin.reflect.KClass

class HomeSunroofViewService(
    carStatusManager: CarStatusManager,
    private val commandFlowHandler: CommandFlowHandler,
    private val carCommandProcessor: CarCommandProcessor,
    private val sunroofStateService: SunroofStateService,
    private val remoteControlExpireService: RemoteControlExpiringService,
    private val mutableRemoteControlViewState: MutableStateFlow<RemoteControlViewState?> = MutableStateFlow(null),
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : RemoteControlViewService {

    /**
     * Same instance as the mutable flow, exposed read-only, so every emit in init is visible to
     * collectors.
     */
    override val remoteControlViewState: StateFlow<RemoteControlViewState?> =
        mutableRemoteControlViewState

    init {
        // combine waits until each of the three sources has emitted at least once, so a source
        // that never emits keeps the state null.
        combine(
            carStatusManager.carStatusFlow,
            carCommandProcessor.globalCommandRequestStates,
            remoteControlExpireService.updateTrigger
        ) { status, _, _ ->
            val state = newState(status)
            // Because this is a StateFlow, a new state equal to the current one is not delivered
            // again to collectors.
            mutableRemoteControlViewState.emit(state)
        }.launchIn(coroutineScope)
    }

    /**
     * A null CarStatus gives a null mapped status, and then every sunroof predicate is false. The
     * icon falls back to the closed drawable and the caption to empty_string unless a sunroof
     * command runs.
     */
    private fun newState(status: CarStatus?): RemoteControlViewState {
        return RemoteControlViewState
            .Builder(
                RemoteControl.SUNROOF,
                IconState.Icon(getIcon(status?.vehicleStatus)),
                getCaption(status?.vehicleStatus),
                getStatus(status?.vehicleStatus),
                remoteControlExpireService.isServiceRunningOut(RemoteControl.SUNROOF),
            )
            .withCommandHandler(commandFlowHandler)
            .build()
    }
    
    /**
     * Ventilate and open share one drawable; closed, running, invalid and null all use the plain
     * sunroof icon.
     */
    private fun getIcon(status: MappedVehicleStatus?): Int {
        return when {
            sunroofStateService.isVentilate(status)  -> R.drawable.ic_remote_control_sunroof_open_ventilation
            sunroofStateService.isOpen(status)  -> R.drawable.ic_remote_control_sunroof_open_ventilation
            else -> R.drawable.ic_remote_control_sunroof
        }
    }

    private fun getCaption(status: MappedVehicleStatus?): Int {
        return when {
            // A running sunroof command outranks the reported position, so the caption reads
            // executing even while the status still says open.
            isRelatedCommandsRunning() -> R.string.mystar_remote_controls_commad_executing_title
            sunroofStateService.isOpen(status) -> R.string.mystar_remote_controls_sunroof_opened_value_text
            sunroofStateService.isVentilate(status) -> R.string.mystar_remote_controls_sunroof_ventilate_value_text
            sunroofStateService.isClosed(status) -> R.string.mystar_remote_controls_sunroof_closed_value_text
            sunroofStateService.isInRunningState(status) -> R.string.mystar_remote_controls_sunroof_running_value_text
            sunroofStateService.isNotValidState(status) -> R.string.mystar_remote_controls_commad_unavailable_title
            else -> R.string.empty_string
        }
    }

    private fun getStatus(status: MappedVehicleStatus?): RemoteControlStatus {
        return when {
            // Related commands are checked first, so a sunroof command shows LOADING rather than
            // DISABLED. For example, an unrelated command running while the roof is closed gives
            // DISABLED with the closed caption.
            isRelatedCommandsRunning() -> RemoteControlStatus.LOADING
            sunroofStateService.isInRunningState(status)
                    || sunroofStateService.isNotValidState(status)
                    || carCommandProcessor.anyCommandRunning() -> RemoteControlStatus.DISABLED
            else -> RemoteControlStatus.ENABLED
        }
    }
    
    /**
     * Matches running commands against the classes in relatedCommands.
     */
    private fun isRelatedCommandsRunning(): Boolean {
        return carCommandProcessor.isCommandRunning(relatedCommands)
    }
    
    companion object {
        /**
         * A sunroof command class missing from this list would not trigger LOADING or the
         * executing caption.
         */
        val relatedCommands: List<KClass<out VehicleCommand<out VehicleCommandError>>> = listOf(
            VehicleCommand.SunroofClose::class,
            VehicleCommand.SunroofOpen::class,
            VehicleCommand.SunroofLift::class,
            VehicleCommand.SunroofMove::class
        )
    }
}
