package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.screen.shared.command.CommandSuccessViewState

/**
 * The snack bar of a remote command that succeeded; null for commands of other controls.
 */
interface CommandSuccessViewStateFactory {
    fun create(command: VehicleCommand<VehicleCommandError>): CommandSuccessViewState?
}
