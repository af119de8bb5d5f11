/*
 * Gives a success view state for a signal position command of type LIGHT_ONLY and null otherwise;
 * the horn factory takes every other signal position type.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.CommandSuccessViewState

/**
 * Creates success view state for flash command execute
 */
class FlashSuccessViewStateFactory(
    private val context: Context
) : CommandSuccessViewStateFactory {

    /**
     * The safe cast yields null for other command types, and LIGHT_ONLY compared with null is
     * false, so those commands reach the null branch.
     */
    override fun create(command: VehicleCommand<VehicleCommandError>): CommandSuccessViewState? =
        if (SigposType.LIGHT_ONLY == (command as? VehicleCommand.SignalPosition)?.sigPosType) {
            context.getString(R.string.mystar_remote_controls_snack_bar_flash_success_text)
        } else {
            null
        }?.let {
            CommandSuccessViewState(it)
        }
}
