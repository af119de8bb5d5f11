package com.ixtatia.mycar.carstatus.domain.commandprocessor

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KClass

interface CarCommandProcessor {

    val globalCommandRequestStates: StateFlow<List<CarCommandRequestState>>

    // Start a new process for a bag of commands
    fun process(carCommandRequest: CarCommandRequest)

    // Start a new process for a bag of commands
    fun process(
        commands: Array<VehicleCommand<out VehicleCommandError>>,
        commandRequestIdentifier: CommandRequestIdentifier? = null
    ) {
        // The array is copied into a list, and a null identifier is passed on unchanged.
        process(CarCommandRequest(commands.toList(), commandRequestIdentifier))
    }

    /** One request of the given commands, as the remote control pages send them. */
    fun process(vararg commands: VehicleCommand<out VehicleCommandError>) {
        process(CarCommandRequest(commands.toList(), null))
    }

    // Whether a command of the given class is running in the global state flow
    fun isCommandRunning(commandClass: KClass<out VehicleCommand<out VehicleCommandError>>): Boolean

    /**
     * Is true if any listed class is running. An empty list gives false.
     */
    fun isCommandRunning(commandClasses: List<KClass<out VehicleCommand<out VehicleCommandError>>>) =
        commandClasses.any { isCommandRunning(it) }

    /**
     * Unlike isCommandRunning, this ignores the command class and checks every state.
     */
    fun anyCommandRunning(): Boolean
}
