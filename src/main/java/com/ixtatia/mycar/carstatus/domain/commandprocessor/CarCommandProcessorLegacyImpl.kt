/*
 * Implements CarCommandProcessor by passing requests to MyCarProviderAbstraction. Progress comes
 * back through CarCommandObserver callbacks. Each callback replaces the whole global state list
 * with a single CarCommandRequestState for the reported command, and it does so inside scope,
 * which runs on Main by default. Error states are then cleared. The running checks read the list's
 * current value and treat every state except SUCCESS, ERROR and ABORTED as running.
 */
package com.ixtatia.mycar.carstatus.domain.commandprocessor

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandObserver
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class CarCommandProcessorLegacyImpl(
    private val myCarProviderAbstraction: MyCarProviderAbstraction,
    private val _globalCommandRequestStates: MutableStateFlow<List<CarCommandRequestState>> = MutableStateFlow(
        emptyList()
    ),
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
) : CarCommandProcessor, CarCommandObserver {

    companion object {
        /**
         * This is always 0, because each state holds exactly one command.
         */
        private const val COMMAND_INDEX = 0
    }

    init {
        // Registration happens during construction, so callbacks can arrive as soon as the
        // instance exists.
        myCarProviderAbstraction.registerForCarCommandObserver(this)
    }

    override val globalCommandRequestStates: StateFlow<List<CarCommandRequestState>> = _globalCommandRequestStates

    override fun process(carCommandRequest: CarCommandRequest) {
        // This method does not touch the state flow. States appear only when the provider calls
        // back.
        myCarProviderAbstraction.processVehicleApiCommand(
            VehicleApiCarCommandRequests(
                carCommandRequest.commands,
                carCommandRequest.commandRequestIdentifier
            )
        )
    }

    override fun isCommandRunning(commandClass: KClass<out VehicleCommand<out VehicleCommandError>>): Boolean {
        return _globalCommandRequestStates.value.any {
            // The runtime class must equal commandClass exactly, so a subclass of the requested
            // class does not match.
            it.currentCommand::class == commandClass && it.currentCommandState !in listOf(
                CarCommandState.ERROR,
                CarCommandState.SUCCESS,
                CarCommandState.ABORTED
            )
        }
    }

    override fun anyCommandRunning(): Boolean {
        return _globalCommandRequestStates.value.any {
            it.currentCommandState !in listOf(
                CarCommandState.SUCCESS,
                CarCommandState.ERROR,
                CarCommandState.ABORTED
            )
        }
    }

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        // A start is handled exactly like any later event.
        onCarEventReceived(carCommandRequests)
    }

    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        // The emission runs asynchronously, so a running check made right after a callback may
        // still see the old list.
        scope.launch {
            // Emitting replaces the list, so only the most recently reported request is kept. An
            // earlier request for a different command disappears.
            _globalCommandRequestStates.emit(
                listOf(
                    CarCommandRequestState(
                        "",
                        COMMAND_INDEX,
                        carCommandRequests.commandRequest.vin,
                        listOf(
                            CarCommandWithState(
                                carCommandRequests.commandRequest as VehicleCommand<out VehicleCommandError>,
                                carCommandRequests.state,
                                carCommandRequests.commandStartUpdateTime,
                                carCommandRequests.error?.vehicleCommandError ?: emptyList()
                            )
                        ),
                        carCommandRequests
                    )
                )
            )

            // Clear the states once a command failed
            if (carCommandRequests.state == CarCommandState.ERROR) {
                // Because StateFlow conflates values, a slow collector may see only the empty list
                // and never the ERROR state.
                _globalCommandRequestStates.emit(emptyList())
            }
        }
    }
}
