/*
 * Maps preconditioning start and stop commands to a success view state with the matching localized
 * activate or deactivate text, and returns null for any other command.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.CommandSuccessViewState

/**
 * Creates success view state for precondition start/stop commands
 */
class PreconditionSuccessViewStateFactory(
        private val context: Context
) : CommandSuccessViewStateFactory {

    /**
     * Compares exact runtime classes, so a subclass of ZevPreconditioningStart or
     * ZevPreconditioningStop is not matched; the let wraps the string only when one was picked.
     */
    override fun create(command: VehicleCommand<VehicleCommandError>): CommandSuccessViewState? =
            when (command::class.java) {
                VehicleCommand.ZevPreconditioningStart::class.java -> context.getString(R.string.mystar_remote_controls_snack_bar_precondition_activate_text)
                VehicleCommand.ZevPreconditioningStop::class.java -> context.getString(R.string.mystar_remote_controls_snack_bar_precondition_deactivate_text)
                else -> null
            }?.let {
                CommandSuccessViewState(it)
            }
}
