/*
 * Maps engine start and engine stop commands to a success view state holding the matching
 * localized text; other commands give null.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.CommandSuccessViewState

/**
 * Creates success view state for engine start/stop commands
 */
class EngineSuccessViewStateFactory(
        private val context: Context
) : CommandSuccessViewStateFactory {

    /**
     * Matches on the exact runtime class, so only instances whose class is EngineStart or
     * EngineStop itself pick a string; subclasses give null.
     */
    override fun create(command: VehicleCommand<VehicleCommandError>): CommandSuccessViewState? =
            when (command::class.java) {
                VehicleCommand.EngineStart::class.java -> context.getString(R.string.mystar_remote_controls_snack_bar_engine_started_text)
                VehicleCommand.EngineStop::class.java -> context.getString(R.string.mystar_remote_controls_snack_bar_engine_stopped_text)
                else -> null
            }?.let {
                // Reached only when a string was chosen.
                CommandSuccessViewState(it)
            }
}
