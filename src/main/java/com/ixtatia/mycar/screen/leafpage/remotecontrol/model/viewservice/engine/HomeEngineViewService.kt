/*
 * Keeps a live engine tile state for the home screen. Whenever the car status, the global command
 * request states or the expiry trigger emits, the combined flow rebuilds a RemoteControlViewState
 * from the latest car status and emits it into the mutable state flow. Icon, caption and status
 * are each derived from EngineStateService queries and the command processor, and a running engine
 * start or stop command takes precedence over the reported engine state. The state stays null
 * until each of the three flows has emitted at least once, as combine requires.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.engine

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

class HomeEngineViewService(
    carStatusManager: CarStatusManager,
    private val carCommandProcessor: CarCommandProcessor,
    private val commandFlowHandler: CommandFlowHandler,
    private val engineStateService: EngineStateService,
    private val remoteControlExpireService: RemoteControlExpiringService,
    private val mutableRemoteControlViewState: MutableStateFlow<RemoteControlViewState?> = MutableStateFlow(
        null
    ),
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : RemoteControlViewService {

    override val remoteControlViewState: StateFlow<RemoteControlViewState?> =
        mutableRemoteControlViewState

    init {
        combine(
            carStatusManager.carStatusFlow,
            carCommandProcessor.globalCommandRequestStates,
            remoteControlExpireService.updateTrigger
        ) { currentStatus: CarStatus?, _, _ ->
            mutableRemoteControlViewState.emit(newState(currentStatus))
        }.launchIn(coroutineScope)
    }

    private fun newState(carStatus: CarStatus?) = RemoteControlViewState.Builder(
        RemoteControl.ENGINE,
        IconState.Icon(getIcon(carStatus?.vehicleStatus)),
        getCaption(carStatus?.vehicleStatus),
        getStatus(carStatus?.vehicleStatus),
        remoteControlExpireService.isServiceRunningOut(RemoteControl.ENGINE)
    ).withCommandHandler(commandFlowHandler).build()

    private fun getIcon(mappedVehicleStatus: MappedVehicleStatus?) = when {
        engineStateService.isRunning(mappedVehicleStatus) -> R.drawable.ic_remote_control_engine_on
        else -> R.drawable.ic_remote_control_engine_off
    }

    private fun getCaption(mappedVehicleStatus: MappedVehicleStatus?) = when {
        // Order matters: a running engine start or stop command overrides the engine-state
        // caption. An INVALID state or a null status matches none of the branches and falls
        // through to the empty string caption.
        isRelatedCommandsRunning() -> R.string.mystar_remote_controls_commad_executing_title

        engineStateService.isNotRunning(mappedVehicleStatus) -> R.string.mystar_remote_controls_engine_off_value_text

        engineStateService.isRunning(mappedVehicleStatus) -> R.string.mystar_remote_controls_engine_on_value_text

        engineStateService.isUnknown(mappedVehicleStatus) -> R.string.mystar_remote_controls_engine_unknown_value_text

        else -> R.string.empty_string
    }

    private fun getStatus(mappedVehicleStatus: MappedVehicleStatus?) = when {
        // LOADING is checked first, so while an engine command runs the tile shows progress. Any
        // other running command, or an INVALID engine state, disables the tile instead.
        isRelatedCommandsRunning() -> RemoteControlStatus.LOADING
        engineStateService.isNotValidState(mappedVehicleStatus) ||
                carCommandProcessor.anyCommandRunning() -> RemoteControlStatus.DISABLED
        else -> RemoteControlStatus.ENABLED
    }

    private fun isRelatedCommandsRunning() =
        carCommandProcessor.isCommandRunning(relatedCommands)

    companion object {
        // These are the engine commands whose running state switches the tile to its executing
        // caption and LOADING status.
        val relatedCommands: List<KClass<out VehicleCommand<out VehicleCommandError>>> = listOf(
            VehicleCommand.EngineStart::class,
            VehicleCommand.EngineStop::class,
        )
    }
}
