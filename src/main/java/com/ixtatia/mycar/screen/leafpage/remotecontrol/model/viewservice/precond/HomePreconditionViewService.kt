/*
 * Keeps the preconditioning remote-control tile's view state current by rebuilding it whenever the
 * car status, the global command request states or the expiry trigger emits. The init block
 * combines those three flows and pushes each freshly built state into the mutable state flow. That
 * flow is exposed read-only as remoteControlViewState. Each rebuild queries the command processor
 * and PreconditionStateService synchronously, so icon, caption, status and expiry flag reflect the
 * moment of the emission. Until all three sources have emitted at least once, the exposed state
 * stays null.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond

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
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class HomePreconditionViewService constructor(
    carStatusManager: CarStatusManager,
    private val carCommandProcessor: CarCommandProcessor,
    private val commandFlowHandler: CommandFlowHandler,
    private val preconditionStateService: PreconditionStateService,
    private val remoteControlExpireService: RemoteControlExpiringService,
    private val mutableRemoteControlViewState: MutableStateFlow<RemoteControlViewState?> = MutableStateFlow(
        null
    ),
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : RemoteControlViewService {

    override val remoteControlViewState: StateFlow<RemoteControlViewState?> =
        mutableRemoteControlViewState

    /**
     * The command-state and trigger values are ignored and only force a rebuild, because newState
     * asks the command processor directly. Collection runs in the injected scope, which is an IO
     * scope by default.
     */
    init {
        combine(
            carStatusManager.carStatusFlow,
            carCommandProcessor.globalCommandRequestStates,
            remoteControlExpireService.updateTrigger
        ) { carStatus, _, _ ->
            mutableRemoteControlViewState.emit(newState(carStatus))
        }.launchIn(coroutineScope)
    }

    /**
     * A null car status still yields a full state: the default icon, plus the caption and status
     * chosen by the null branches of getCaption and getStatus.
     */
    private fun newState(
        carStatus: CarStatus?
    ): RemoteControlViewState =
        RemoteControlViewState
            .Builder(
                RemoteControl.PRECOND,
                IconState.Icon(getIcon(carStatus?.vehicleStatus)),
                getCaption(carStatus?.vehicleStatus),
                getStatus(carStatus?.vehicleStatus),
                remoteControlExpireService.isServiceRunningOut(RemoteControl.PRECOND)
            )
            .withCommandHandler(commandFlowHandler)
            .build()

    /**
     * isRunning is only asked when a status exists, so a null status or a stopped service both
     * give the plain icon.
     */
    private fun getIcon(vehicleStatus: MappedVehicleStatus?): Int =
        if (vehicleStatus?.isRunning() == true) {
            R.drawable.ic_remote_control_precondition_running
        } else {
            R.drawable.ic_remote_control_precondition
        }

    /**
     * Branch order matters: a running start or stop command wins over everything, so the executing
     * caption shows even while the status is null or invalid. Only after that check is a null
     * status mapped to R.string.empty_string.
     */
    private fun getCaption(vehicleStatus: MappedVehicleStatus?): Int {
        return when {
            isRelatedCommandsRunning() ->
                R.string.mystar_remote_controls_commad_executing_title

            vehicleStatus == null -> R.string.empty_string

            vehicleStatus.isNotValidState() ->
                R.string.mystar_remote_controls_commad_unavailable_title

            vehicleStatus.isRunning() ->
                R.string.mystar_remote_controls_precondition_on_value_text

            else -> R.string.mystar_remote_controls_precondition_off_value_text
        }
    }

    private fun MappedVehicleStatus.isNotValidState(): Boolean {
        return preconditionStateService.isNotValidState(this)
    }

    private fun MappedVehicleStatus.isRunning(): Boolean {
        return preconditionStateService.isRunning(this)
    }

    /**
     * For example, if an unrelated command is running, the first branch fails and
     * anyCommandRunning makes the second fail, so the tile is DISABLED. A null status counts as
     * valid here because isNotValidState(null) returns false, so with no command running the tile
     * is ENABLED.
     */
    private fun getStatus(
        vehicleStatus: MappedVehicleStatus?
    ): RemoteControlStatus =
        when {
            isRelatedCommandsRunning() -> RemoteControlStatus.LOADING
            !carCommandProcessor.anyCommandRunning() && !preconditionStateService.isNotValidState(vehicleStatus) -> RemoteControlStatus.ENABLED
            else -> RemoteControlStatus.DISABLED
        }

    private fun isRelatedCommandsRunning(): Boolean =
        carCommandProcessor.isCommandRunning(relatedCommands)

    companion object {
        // Only these two command classes count as related, and they alone drive the LOADING status
        // and the executing caption.
        val relatedCommands: List<KClass<out VehicleCommand<out VehicleCommandError>>> = listOf(
            VehicleCommand.ZevPreconditioningStop::class,
            VehicleCommand.ZevPreconditioningStart::class,
        )
    }
}
