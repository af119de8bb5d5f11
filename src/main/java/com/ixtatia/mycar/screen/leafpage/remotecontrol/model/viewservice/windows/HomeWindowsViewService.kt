/*
 * Keeps the windows remote-control tile state current from live car data. The init block combines
 * car status, global command request states and the expiring-service trigger. On each combined
 * emission it rebuilds a RemoteControlViewState from the latest car status and emits it into the
 * mutable flow, which callers see read-only. Icon, caption and status come from
 * WindowsStateService checks on the windows overall state plus CarCommandProcessor queries for
 * running commands.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.windows

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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

/**
 * Collection starts in coroutineScope as soon as the instance is constructed; both the scope and
 * the state flow can be injected, so a caller decides the dispatcher and lifetime.
 */
class HomeWindowsViewService(
    carStatusManager: CarStatusManager,
    private val commandFlowHandler: CommandFlowHandler,
    private val carCommandProcessor: CarCommandProcessor,
    private val windowsStateService: WindowsStateService,
    private val remoteControlExpireService: RemoteControlExpiringService,
    private val mutableRemoteControlViewState: MutableStateFlow<RemoteControlViewState?> =
        MutableStateFlow(null),
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) :
    RemoteControlViewService {
    /**
     * Until the first combined emission the value is still null, as the type says.
     */
    private val viewState: StateFlow<RemoteControlViewState?> = mutableRemoteControlViewState

    companion object {
        /**
         * The four window command classes; if any of them is running, the caption switches to the
         * executing text and the status to LOADING.
         */
        val relatedCommands: List<KClass<out VehicleCommand<out VehicleCommandError>>> = listOf(
            VehicleCommand.WindowsOpen::class,
            VehicleCommand.WindowsClose::class,
            VehicleCommand.WindowsMove::class,
            VehicleCommand.WindowsVentilate::class
        )
    }

    init {
        // combine emits only after all three flows have emitted at least once, then on every
        // change; only the car status is read, the other two just force a rebuild so command and
        // expiry changes reach the tile.
        combine(
            carStatusManager.carStatusFlow,
            carCommandProcessor.globalCommandRequestStates,
            remoteControlExpireService.updateTrigger
        ) { status, _, _ -> mutableRemoteControlViewState.emit(newState(status)) }
            .launchIn(coroutineScope)
    }

    override val remoteControlViewState: StateFlow<RemoteControlViewState?>
        get() = viewState

    /**
     * A null status passes null to every getter, and every WindowsStateService check returns false
     * for null; with no window command running that gives the closed icon, the empty caption and
     * ENABLED unless another command runs.
     */
    private fun newState(status: CarStatus?) =
        RemoteControlViewState
            .Builder(
                RemoteControl.WINDOWS,
                IconState.Icon(getIcon(status?.vehicleStatus)),
                getCaption(status?.vehicleStatus),
                getStatus(status?.vehicleStatus),
                remoteControlExpireService.isServiceRunningOut(RemoteControl.WINDOWS)
            )
            .withCommandHandler(commandFlowHandler)
            .build()

    @DrawableRes
    private fun getIcon(status: MappedVehicleStatus?): Int = when {
        // Any state other than AIRING, OPEN or COMPLETELY_OPEN, including RUNNING, INVALID,
        // NO_VALUE and null, falls through to the closed icon.
        windowsStateService.inVentilationState(status) -> R.drawable.ic_remote_control_windows_ventilate
        windowsStateService.areOpen(status) -> R.drawable.ic_remote_control_windows_open
        else -> R.drawable.ic_remote_control_windows_closed
    }

    @StringRes
    private fun getCaption(status: MappedVehicleStatus?): Int = when {
        isRelatedCommandsRunning() -> R.string.mystar_remote_controls_commad_executing_title
        windowsStateService.areOpen(status) -> R.string.mystar_remote_controls_windows_opened_value_text
        windowsStateService.inVentilationState(status) -> R.string.mystar_remote_controls_windows_ventilate_value_text
        windowsStateService.areClosed(status) -> R.string.mystar_remote_controls_windows_closed_value_text
        windowsStateService.isInRunningState(status) -> R.string.mystar_remote_controls_windows_running_value_text
        // Only INVALID or NO_VALUE reach this; a null status matches none of these checks and gets
        // the empty string.
        windowsStateService.isNotValidState(status) -> R.string.mystar_remote_controls_commad_unavailable_title
        else -> R.string.empty_string
    }

    private fun getStatus(status: MappedVehicleStatus?) = when {
        // Checked first so a window command in progress shows LOADING rather than DISABLED.
        isRelatedCommandsRunning() -> RemoteControlStatus.LOADING
        // anyCommandRunning covers commands of every kind, so an unrelated command in progress
        // also disables this tile.
        windowsStateService.isNotValidState(status) ||
            windowsStateService.isInRunningState(status) ||
            carCommandProcessor.anyCommandRunning() -> RemoteControlStatus.DISABLED
        else -> RemoteControlStatus.ENABLED
    }

    /**
     * Checks if any of the window commands related to this remote control are currently running.
     */
    private fun isRelatedCommandsRunning() = carCommandProcessor.isCommandRunning(relatedCommands)
}
