/*
 * Defines how a vehicle command and its reported errors become an optional title-and-message view
 * state for an error popup.
 */
package com.ixtatia.mycar.screen.shared.command

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError

interface CarCommandErrorViewStateProvider {

    fun get(
        command: VehicleCommand<out VehicleCommandError>,
        errors: List<VehicleCommandError>,
    ): CommandErrorViewState?
}
