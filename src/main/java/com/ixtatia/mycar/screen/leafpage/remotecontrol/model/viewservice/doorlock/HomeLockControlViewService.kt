/*
 * Builds the door lock tile's view state and republishes it whenever the car status, the global
 * command request states or the expiry trigger emits. The init block runs the combine, and each
 * emission passes through newState. newState gets its icon, caption and status from helpers that
 * query doorLockStateService and carCommandProcessor. The state flow stays null until all three
 * sources have emitted once.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.doorlock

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
 * writes current viewstate for the door lock control
 */
class HomeLockControlViewService(
    carStatusManager: CarStatusManager,
    private val carCommandProcessor: CarCommandProcessor,
    private val commandFlowHandler: CommandFlowHandler,
    private val doorLockStateService: DoorLockStateService,
    private val remoteControlExpireService: RemoteControlExpiringService,
    private val mutableRemoteControlViewState : MutableStateFlow<RemoteControlViewState?> = MutableStateFlow(null),
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
): RemoteControlViewService {
    companion object {
        /**
         * Lock and unlock are the commands that mark this tile as busy, as checked by
         * isRelatedCommandsRunning.
         */
        val relatedCommands: List<KClass<out VehicleCommand<out VehicleCommandError>>> =
            listOf(
                VehicleCommand.DoorsLock::class,
                VehicleCommand.DoorsUnlock::class
            )
    }

    override val remoteControlViewState: StateFlow<RemoteControlViewState?> =
        mutableRemoteControlViewState

    init {
        // Only the car status is used; the other two flows act as re-evaluation triggers for
        // command progress and expiry.
        combine(
            carStatusManager.carStatusFlow,
            carCommandProcessor.globalCommandRequestStates,
            remoteControlExpireService.updateTrigger
        ) { status, _, _ ->
            mutableRemoteControlViewState.emit(newState(status))
        }.launchIn(coroutineScope)
    }

    /**
     * The expiry flag is read at every rebuild, so an updateTrigger emission refreshes it.
     */
    private fun newState(status: CarStatus?) = RemoteControlViewState
        .Builder(
            RemoteControl.DOOR_LOCK,
            IconState.Icon(getIcon(status?.vehicleStatus)),
            getCaption(status?.vehicleStatus),
            getStatus(status?.vehicleStatus),
            remoteControlExpireService.isServiceRunningOut(RemoteControl.DOOR_LOCK))
        .withCommandHandler(commandFlowHandler)
        .build()

    // todo has the lock a progress icon?
    private fun getIcon(status: MappedVehicleStatus?): Int {
        // Anything not reported as unlocked, including a null or invalid status, shows the locked
        // icon.
        return if (doorLockStateService.isUnlocked(status)) {
            R.drawable.ic_remote_control_unlock
        } else {
            R.drawable.ic_remote_control_lock
        }
    }

    private fun getCaption(status: MappedVehicleStatus?): Int {
        // A running lock or unlock command overrides every state caption. Validity is checked
        // before the lock state, so an invalid status never shows locked or unlocked text. A
        // status that is neither locked nor unlocked falls through to the empty string.
        return when {
            isRelatedCommandsRunning() -> R.string.mystar_remote_controls_commad_executing_title
            doorLockStateService.isNotValidState(status) -> R.string.mystar_remote_controls_commad_unavailable_title
            doorLockStateService.isUnlocked(status) -> R.string.mystar_remote_controls_doors_unlocked_value_text
            doorLockStateService.isLocked(status) -> R.string.mystar_remote_controls_doors_locked_value_text
            else -> com.ixtatia.mycar.R.string.empty_string
        }
    }

    private fun getStatus(mappedVehicleStatus: MappedVehicleStatus?): RemoteControlStatus {
        return when {
            isRelatedCommandsRunning() -> RemoteControlStatus.LOADING
            // An invalid status or any running command disables the tile, but only after the
            // related-command check. While DoorsUnlock runs the tile is therefore LOADING, not
            // DISABLED.
            doorLockStateService.isNotValidState(mappedVehicleStatus) || carCommandProcessor.anyCommandRunning() -> RemoteControlStatus.DISABLED
            else -> RemoteControlStatus.ENABLED
        }
    }

    private fun isRelatedCommandsRunning() =
        carCommandProcessor.isCommandRunning(relatedCommands)
}
