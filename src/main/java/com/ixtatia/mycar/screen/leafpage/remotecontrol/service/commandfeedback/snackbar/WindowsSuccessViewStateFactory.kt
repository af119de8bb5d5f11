/*
 * Maps windows open, close and ventilate commands to a success view state carrying the matching
 * localized text from the Context, and returns null for any other command so it is left unhandled.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.CommandSuccessViewState

/**
 * Creates success view state for Windows open/close/ventilate commands
 */
class WindowsSuccessViewStateFactory(
        private val context: Context
) : CommandSuccessViewStateFactory {

    /**
     * Uses is-checks, so subclasses of the three window commands also match; the branches return
     * strings, and only a non-null one reaches the let.
     */
    override fun create(command: VehicleCommand<VehicleCommandError>): CommandSuccessViewState? =
            when (command) {
                is VehicleCommand.WindowsOpen -> context.getString(R.string.mystar_remote_controls_snack_bar_windows_opened_text)
                is VehicleCommand.WindowsClose -> context.getString(R.string.mystar_remote_controls_snack_bar_windows_closed_text)
                is VehicleCommand.WindowsVentilate -> context.getString(R.string.mystar_remote_controls_snack_bar_windows_ventilate_text)
                else -> null
            }?.let {
                CommandSuccessViewState(it)
            }
}
