package com.ixtatia.mycar.carstatus.domain.commandprocessor

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests

/**
 * One command of a request with the state it has reached, when it started and the errors the
 * vehicle reported for it.
 */
data class CarCommandWithState(
    val command: VehicleCommand<out VehicleCommandError>,
    val commandState: CarCommandState,
    val commandStartUpdateTime: Long?,
    val errors: List<VehicleCommandError>,
)

/**
 * The progress of a command request for a vehicle: its commands in order and the one being run.
 */
data class CarCommandRequestState(
    val identifier: String,
    val currentCommandIndex: Int,
    val selectedVin: String,
    val commands: List<CarCommandWithState>,
    val carCommandRequests: VehicleApiCarCommandRequests,
) {
    val currentCommand: VehicleCommand<out VehicleCommandError>
        get() = commands[currentCommandIndex].command

    val currentCommandState: CarCommandState
        get() = commands[currentCommandIndex].commandState

    val currentCarCommandWithState: CarCommandWithState
        get() = commands[currentCommandIndex]

    val currentCommandErrors: List<VehicleCommandError>
        get() = commands[currentCommandIndex].errors

    /** Whether the command being run is the last one of the request. */
    val isFinalCommand: Boolean
        get() = currentCommandIndex == commands.lastIndex
}
