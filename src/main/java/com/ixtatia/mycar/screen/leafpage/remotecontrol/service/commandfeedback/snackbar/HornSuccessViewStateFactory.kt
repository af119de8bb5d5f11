/*
 * Gives a success view state with the horn text for a signal position command of any type except
 * LIGHT_ONLY, and null for all other commands.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.CommandSuccessViewState

/**
 * Creates success view state for horn command execute
 */
class HornSuccessViewStateFactory(
    private val context: Context
) : CommandSuccessViewStateFactory {

    /**
     * The is-check smart-casts command, so sigPosType is read only on a SignalPosition; LIGHT_ONLY
     * is left to the flash factory.
     */
    override fun create(command: VehicleCommand<VehicleCommandError>): CommandSuccessViewState? =
        if (command is VehicleCommand.SignalPosition && command.sigPosType != SigposType.LIGHT_ONLY) {
            context.getString(R.string.mystar_remote_controls_snack_bar_horn_success_text)
        } else {
            null
        }?.let {
            CommandSuccessViewState(it)
        }
}
