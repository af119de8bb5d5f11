/*
 * Turns the processor's global command request states into one-shot feedback events for the UI. A
 * coroutine started at construction watches the request states and ignores an entry unless its VIN
 * matches the selected vehicle's finOrVin. A SUCCESS state is tracked and mapped through the
 * success factories, and an ERROR state is tracked and mapped by the error provider. Results go
 * into buffered channels, which are exposed as flows for the display layer.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar.CommandSuccessViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.tracking.getRemoteTrackingService
import com.ixtatia.mycar.screen.shared.command.CarCommandErrorViewStateProvider
import com.ixtatia.mycar.screen.shared.command.CommandErrorViewState
import com.ixtatia.mycar.screen.shared.command.CommandSuccessViewState
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The channels and scope are constructor parameters with defaults. The default scope runs the
 * collection on Dispatchers.Default, and this class never cancels it.
 */
class CommandFeedbackService constructor(
    private val carCommandProcessor: CarCommandProcessor,
    private val commandSuccessSnackBarFactoryList: List<CommandSuccessViewStateFactory>,
    private val carCommandErrorViewStateProvider: CarCommandErrorViewStateProvider,
    private val vehicleInfoManager: VehicleInfoManager,
    private val successChannel: Channel<CommandSuccessViewState> = Channel(Channel.BUFFERED),
    private val errorChannel: Channel<CommandErrorViewState> = Channel(Channel.BUFFERED),
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {

    /**
     * receiveAsFlow hands each sent value to only one collector. Values sent while nobody is
     * collecting stay in the buffer until they are read, and once the buffer is full, send
     * suspends the loop in init.
     */
    val commandSuccessViewStateFlow: Flow<CommandSuccessViewState> =
        successChannel.receiveAsFlow()

    val commandErrorViewStateFlow: Flow<CommandErrorViewState> =
        errorChannel.receiveAsFlow()

    init {
        scope.launch {
            // Each emission is a list of request states, and only its first element is examined;
            // an empty list produces no feedback.
            carCommandProcessor.globalCommandRequestStates.collect { commandRequestStates ->
                commandRequestStates.firstOrNull()?.let { commandRequestState ->
                    // Only report feedback for commands of the currently selected vehicle
                    if (vehicleInfoManager.vehicleInfoFlow.value?.finOrVin == commandRequestState.selectedVin) {
                        val vehicleCommand = commandRequestState.currentCommand
                        // Any state other than SUCCESS and ERROR produces neither tracking nor
                        // feedback.
                        when (commandRequestState.currentCommandState) {
                            CarCommandState.SUCCESS -> {
                                // The tracking event is sent before the view state is built, so it
                                // is recorded even when no factory yields a view state.
                                RemoteControlsEvent.RemoteControlsResultEvent(
                                    vehicleCommand.getRemoteTrackingService(),
                                    "not_available",
                                    "command_success"
                                ).trackEvent()
                                // Factories are asked in list order and the first non-null result
                                // wins; if every factory returns null, nothing is sent. The
                                // command is cast to the type the factories accept.
                                commandSuccessSnackBarFactoryList
                                    .firstNotNullOfOrNull { factory -> @Suppress("UNCHECKED_CAST") factory.create(vehicleCommand as VehicleCommand<VehicleCommandError>) }
                                    ?.let { commandSuccessViewState ->
                                        successChannel.send(commandSuccessViewState)
                                    }
                            }
                            CarCommandState.ERROR -> {
                                RemoteControlsEvent.RemoteControlsResultEvent(
                                    vehicleCommand.getRemoteTrackingService(),
                                    "not_available",
                                    "command_failure"
                                ).trackEvent()
                                // The provider gets the command together with its errors. A null
                                // result means the failure is tracked but no error state is sent.
                                carCommandErrorViewStateProvider.get(
                                    commandRequestState.currentCommand,
                                    commandRequestState.currentCommandErrors
                                )?.let { errorViewState ->
                                    errorChannel.send(errorViewState)
                                }
                            }
                            else -> {
                                // Nothing to do
                            }
                        }
                    }
                }
            }
        }
    }
}
