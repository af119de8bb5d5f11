/*
 * Builds the auxiliary heating tile's view state and republishes it whenever the car status, the
 * global command request states or the expiry trigger emits. The init block subscribes to all
 * three flows. Each emission rebuilds the state through newState, which asks getIcon, getCaption
 * and getStatus for their parts. Those helpers read the vehicle status through auxHeatStateService
 * and the in-flight commands through carCommandProcessor. The state flow holds null until combine
 * has seen a first value from every source.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat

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

/**
 * Provides the remote control view state for the auxiliary heating.
 */
class HomeAuxHeatViewService(
    carStatusManager: CarStatusManager,
    commandFlowHandler: CommandFlowHandler,
    private val carCommandProcessor: CarCommandProcessor,
    private val auxHeatStateService: AuxHeatStateService,
    private val remoteControlExpiringService: RemoteControlExpiringService,
    private val mutableRemoteControlViewState : MutableStateFlow<RemoteControlViewState?> = MutableStateFlow(null),
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : RemoteControlViewService {
    companion object {
        /**
         * Command types that count as this tile's own; while any of them runs, the tile shows the
         * executing caption and LOADING.
         */
        val relatedCommands: List<KClass<out VehicleCommand<out VehicleCommandError>>> =
            listOf(
                VehicleCommand.AuxHeatStart::class,
                VehicleCommand.AuxHeatStop::class
            )
    }

    /**
     * The mutable flow is exposed only as a read-only StateFlow, so outside code cannot write to
     * it.
     */
    override val remoteControlViewState: StateFlow<RemoteControlViewState?> =
        mutableRemoteControlViewState

    private val commandActionHandler = commandFlowHandler

    init {
        // The request-state and trigger values are ignored; they only force a rebuild, because
        // captions and status also depend on carCommandProcessor and on expiry. Collection runs
        // for as long as coroutineScope lives.
        combine(
            carStatusManager.carStatusFlow,
            carCommandProcessor.globalCommandRequestStates,
            remoteControlExpiringService.updateTrigger
        ) { status, _, _ ->
            mutableRemoteControlViewState.emit(newState(status))
        }.launchIn(coroutineScope)
    }

    /**
     * A null CarStatus is passed down as a null vehicle status; each helper decides its own
     * fallback.
     */
    private fun newState(status: CarStatus?) = RemoteControlViewState
        .Builder(
            RemoteControl.AUXHEAT,
            IconState.Icon(getIcon(status?.vehicleStatus)),
            getCaption(status?.vehicleStatus),
            getStatus(status?.vehicleStatus),
            remoteControlExpiringService.isServiceRunningOut(RemoteControl.AUXHEAT)
        )
        .withCommandHandler(commandActionHandler)
        .build()

    private fun getIcon(status: MappedVehicleStatus?): Int {
        // The null check comes first, so isRunning is never called with null, and a missing status
        // shows the idle icon.
        return if (status != null && auxHeatStateService.isRunning(status)) {
            R.drawable.ic_remote_control_precondition_running
        } else {
            R.drawable.ic_remote_control_precondition
        }
    }

    /**
     * The order of the branches matters. A running related command wins even when status is null,
     * and invalid or no-value states are checked before isRunning. For example, while AuxHeatStop
     * is pending the caption stays "executing" even if the car still reports the heater running.
     */
    private fun getCaption(status: MappedVehicleStatus?): Int = when {
        isRelatedCommandsRunning() -> R.string.mystar_remote_controls_commad_executing_title
        status == null -> R.string.empty_string
        auxHeatStateService.isNotValidState(status) || auxHeatStateService.isNoValueState(status) -> R.string.mystar_remote_controls_commad_unavailable_title
        auxHeatStateService.isRunning(status) -> R.string.mystar_remote_controls_auxheat_on_value_text
        else -> R.string.mystar_remote_controls_auxheat_off_value_text
    }

    private fun getStatus(vehicleStatus: MappedVehicleStatus?) = when {
        // LOADING is checked before the generic anyCommandRunning test. This way the tile's own
        // command shows progress, while any other running command only disables the tile.
        isRelatedCommandsRunning() -> RemoteControlStatus.LOADING
        carCommandProcessor.anyCommandRunning() || auxHeatStateService.isNotValidState(
            vehicleStatus
        ) -> RemoteControlStatus.DISABLED
        else -> RemoteControlStatus.ENABLED
    }

    private fun isRelatedCommandsRunning() =
        carCommandProcessor.isCommandRunning(relatedCommands)
}
