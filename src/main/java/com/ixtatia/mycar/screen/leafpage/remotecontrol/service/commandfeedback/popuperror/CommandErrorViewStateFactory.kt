/*
 * Contract for turning a command and its errors into popup text. Implementations return null for
 * commands they do not handle.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError

interface CommandErrorViewStateFactory{

    fun create(command: VehicleCommand<out VehicleCommandError>, errors: List<VehicleCommandError>): String?

}
