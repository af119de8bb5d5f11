/*
 * Turns an aux heat start or stop command into a success view state holding the matching localized
 * string from the Context; any other command yields null.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.CommandSuccessViewState

/**
 * Creates success view state for Aux Heat command
 */
class AuxHeatSuccessViewStateFactory(
        private val context: Context
) : CommandSuccessViewStateFactory {

    /**
     * The when uses is-checks, so subclasses of either command match too; a null from the else
     * branch skips the let and becomes the result.
     */
    override fun create(command: VehicleCommand<VehicleCommandError>): CommandSuccessViewState? =
            when (command) {
                is VehicleCommand.AuxHeatStart -> context.getString(R.string.mystar_remote_controls_snack_bar_auxheat_activate_text)
                is VehicleCommand.AuxHeatStop -> context.getString(R.string.mystar_remote_controls_snack_bar_auxheat_deactivate_text)
                else -> null
            }?.let {
                CommandSuccessViewState(it)
            }
}
