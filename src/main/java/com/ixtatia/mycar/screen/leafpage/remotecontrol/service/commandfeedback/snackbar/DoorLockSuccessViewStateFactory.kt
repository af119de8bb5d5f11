/*
 * Turns a doors lock or unlock command into a success view state with the matching localized
 * string from the Context, and returns null for any other command.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.CommandSuccessViewState

/**
 * Creates success view state for Doors lock/unlock commands
 */
class DoorLockSuccessViewStateFactory(
        private val context: Context
) : CommandSuccessViewStateFactory {

    /**
     * Compares the exact runtime class rather than using is, so a subclass of DoorsLock or
     * DoorsUnlock falls to the else branch and gives null.
     */
    override fun create(command: VehicleCommand<VehicleCommandError>): CommandSuccessViewState? =
            when (command::class.java) {
                VehicleCommand.DoorsLock::class.java -> context.getString(R.string.mystar_remote_controls_snack_bar_door_lock_text)
                VehicleCommand.DoorsUnlock::class.java -> context.getString(R.string.mystar_remote_controls_snack_bar_door_unlock_text)
                else -> null
            }?.let {
                CommandSuccessViewState(it)
            }

}
