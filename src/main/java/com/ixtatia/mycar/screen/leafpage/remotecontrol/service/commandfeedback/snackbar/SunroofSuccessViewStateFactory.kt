/*
 * Maps sunroof open, close and lift commands to a success view state with the matching localized
 * text; lift uses the ventilate string, and any other command gives null.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.CommandSuccessViewState

/**
 * Creates success view state for Sunroof open/close/lift commands
 */
class SunroofSuccessViewStateFactory(
        private val context: Context
) : CommandSuccessViewStateFactory {

    /**
     * Uses is-checks, so subclasses of the three commands also match; the null from the else
     * branch passes through let unchanged.
     */
    override fun create(command: VehicleCommand<VehicleCommandError>): CommandSuccessViewState? =
            when (command) {
                is VehicleCommand.SunroofOpen -> context.getString(R.string.mystar_remote_controls_snack_bar_sunroof_opened_text)
                is VehicleCommand.SunroofClose -> context.getString(R.string.mystar_remote_controls_snack_bar_sunroof_closed_text)
                is VehicleCommand.SunroofLift -> context.getString(R.string.mystar_remote_controls_snack_bar_sunroof_ventilate_text)
                else -> null
            }?.let {
                // Only built when a string was selected.
                CommandSuccessViewState(it)
            }
}
