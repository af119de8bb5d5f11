/*
 * Keeps runningCommands, keyed by request id, as the shared state. An entry lives from the first
 * send until finish removes it, and every status path looks the command up there and ignores ids
 * that are gone. Send results come back through the command service, and backend statuses through
 * the event consumer; both are handled under statusLock. FINISHED, FAILED, UNKNOWN and both
 * timeouts end a command through finish, which also stops its timeouts.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.events.BackendPushEvent
import com.ixtatia.mbmobilesdk.network.socket.SocketService
import com.ixtatia.mbmobilesdk.network.socket.message.SendMessageResult
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandHandshakeMonitor
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandTimeoutMonitor
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandVehicleApiService
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.tracking.CommandTrackingEvent
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CarVehicleApiCommandRepository
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinCommandVehicleApiStatusCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinProvider
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CarVehicleApiCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CommandVehicleApiStatus
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandRetryCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatusUpdate
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.model.PendingCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

/**
 * Sends vehicle commands over the socket, asks for the PIN where a command needs it and follows
 * each command through the status updates of the backend until it finishes, fails or times out.
 */
class PinCarVehicleApiCommandRepository(
    private val commandService: CommandVehicleApiService,
    private val pinProvider: Lazy<PinProvider>?,
    private val pinStatusCallback: Lazy<PinCommandVehicleApiStatusCallback>,
    private val eventConsumer: EventConsumer,
    private val commandTimeoutMonitor: CommandTimeoutMonitor,
    private val commandHandshakeMonitor: CommandHandshakeMonitor,
    private val scope: CoroutineScope
) : CarVehicleApiCommandRepository, VehicleCommandRetryCallback {

    /**
     * A second put for the same id, as a retry does, replaces the entry and tells send that this
     * is not a first attempt.
     */
    private val runningCommands = ConcurrentHashMap<String, RunningCommand>()
    // A send result and the backend's status updates are handled one at a time (a late COMMAND_SENT can't follow FINISHED).
    private val statusLock = Mutex()

    /**
     * Registers this object with the handshake monitor as its retry callback and subscribes to
     * status updates and pending-command requests.
     */
    init {
        commandHandshakeMonitor.registerRetryCallback(this)
        eventConsumer.subscribeToEventsOfType(
            BackendPushEvent.CommandVehicleApiStatusUpdatesEvent::class.java,
            ::onCommandStatusUpdates
        )
        eventConsumer.subscribeToEventsOfType(
            BackendPushEvent.PendingCommandRequestEvent::class.java
        ) { onPendingCommandRequest() }
    }

    /**
     * Commands without a PIN go straight to send. Otherwise send runs only from confirmPin, so a
     * cancelled PIN request never registers the command.
     */
    override suspend fun sendVehicleCommand(command: VehicleCommand<*>, callback: VehicleCommandCallback) {
        if (!command.requiresPin) {
            send(CarVehicleApiCommand(command), callback)
            return
        }
        // Only a missing Lazy leads here; the error is reported with a null timestamp and nothing
        // is tracked.
        val provider = pinProvider?.value
        if (provider == null) {
            callback.onError(null, listOf(VehicleCommandError.PinProviderNotSet))
            return
        }
        provider.requestPin(object : PinRequest {
            override fun getPurpose(): String? = null

            // The cancel cause is not passed on; every cancellation surfaces as PinInputCancelled.
            override fun cancel(cause: PinRequestResult.Error) {
                callback.onError(null, listOf(VehicleCommandError.PinInputCancelled))
            }

            override suspend fun confirmPin(pin: String) {
                send(CarVehicleApiCommand(command, pin = pin), callback)
            }
        })
    }

    /**
     * Drops all tracked commands and the service state without calling any callback.
     */
    override suspend fun clearRunningCommands() {
        runningCommands.clear()
        commandService.clear()
        clearMonitoring()
    }

    /**
     * If the id is still running, this restarts only the sending timeout and handshake monitoring.
     * ABOUT_TO_SEND and the overall timeout are not repeated.
     */
    override suspend fun retryCommand(command: CarVehicleApiCommand, commandCallback: VehicleCommandCallback) {
        send(command, commandCallback)
    }

    /**
     * Converts seconds to milliseconds as a Long, so 30 becomes 30000. The other timeout setters
     * convert the same way.
     */
    fun setOverallTimeout(overallTimeoutInSeconds: Int) {
        commandTimeoutMonitor.overallTimeoutInMillis = overallTimeoutInSeconds * MILLIS_PER_SECOND
    }

    fun setSendingTimeout(sendingTimeoutInSeconds: Int) {
        commandTimeoutMonitor.sendingTimeoutInMillis = sendingTimeoutInSeconds * MILLIS_PER_SECOND
    }

    fun setCommandAckRetriesCount(commandAckRetriesCount: Int) {
        commandHandshakeMonitor.commandAckRetriesCount = commandAckRetriesCount
    }

    fun setCommandAckTimeout(commandAckTimeoutInSeconds: Int) {
        commandHandshakeMonitor.commandAckTimeoutInMillis = commandAckTimeoutInSeconds * MILLIS_PER_SECOND
    }

    /**
     * Stops all timeouts and cancels handshake monitoring for commands still in the map. The
     * entries themselves stay and no callback is called.
     */
    fun clearMonitoring() {
        commandTimeoutMonitor.clear()
        runningCommands.values.forEach { commandHandshakeMonitor.onCommandErrorCancelMonitoring(it.command) }
    }

    private suspend fun send(command: CarVehicleApiCommand, callback: VehicleCommandCallback) {
        val requestId = command.requestId()
        // put returns the previous entry, so null means a first attempt.
        val isFirstAttempt = runningCommands.put(requestId, RunningCommand(command, callback)) == null
        if (isFirstAttempt) {
            report(command, callback, VehicleCommandStatus.ABOUT_TO_SEND, null)
            // Started once per command, so retries do not extend the overall limit.
            commandTimeoutMonitor.startOverallTimeout(requestId) {
                MBTrackingService.trackEvent(CommandTrackingEvent.CommandOverallTimeout(command.commandRequest().name))
                fail(requestId, null, listOf(VehicleCommandError.Timeout))
            }
        }
        // Restarted on every attempt; onSendResult stops it once the service reports back.
        commandTimeoutMonitor.startSendingTimeout(requestId) {
            MBTrackingService.trackEvent(CommandTrackingEvent.CommandSendingTimeout(command.commandRequest().name))
            fail(requestId, null, listOf(VehicleCommandError.Timeout))
        }
        // Monitored from the hand-over on: the queue reports the send result only once the ack is in.
        commandHandshakeMonitor.onSendCommand(command, callback)
        // The result arrives in a plain lambda, so it launches on scope to take statusLock and
        // call the suspending onSendResult.
        commandService.send(command) { result ->
            scope.launch { statusLock.withLock { onSendResult(command, callback, result) } }
        }
    }

    /**
     * Ignores results for ids that are no longer running, such as a command that already timed
     * out. Only SUCCESS reports progress; the other results end the command through fail.
     */
    private suspend fun onSendResult(command: CarVehicleApiCommand, callback: VehicleCommandCallback, result: SendMessageResult) {
        val requestId = command.requestId()
        if (!runningCommands.containsKey(requestId)) return
        commandTimeoutMonitor.stopSendingTimeout(requestId)
        when (result) {
            SendMessageResult.SUCCESS -> {
                report(command, callback, VehicleCommandStatus.COMMAND_SENT, null)
            }
            SendMessageResult.NO_CONNECTION -> fail(requestId, null, listOf(VehicleCommandError.NoInternetConnection))
            SendMessageResult.FAILURE -> fail(requestId, null, listOf(VehicleCommandError.CommandFailed(SEND_FAILED, null)))
        }
    }

    /**
     * Each vehicle's statuses are handled one by one, each under its own lock. Its sequence number
     * is acknowledged afterwards, even if no status matched a running command.
     */
    private suspend fun onCommandStatusUpdates(event: BackendPushEvent.CommandVehicleApiStatusUpdatesEvent) {
        event.commandStatusUpdates.vehicleStatusUpdateModels.values.forEach { update ->
            update.commandVehicleApiStatusModels.forEach { status -> statusLock.withLock { onCommandStatus(status) } }
            eventConsumer.acknowledgeEvent(event.getSendableMessage(update.sequenceNumber))
        }
    }

    /**
     * A matching status first marks the handshake acked and updates the command and service state.
     * FINISHED and UNKNOWN then end the command via finish, FAILED via fail, and any other status
     * is only reported as progress.
     */
    private suspend fun onCommandStatus(status: CommandVehicleApiStatus) {
        val running = runningCommands[status.requestId] ?: return
        val command = running.command
        commandHandshakeMonitor.onAckedByApptwin(command)
        command.update(status)
        commandService.updateState(command.commandRequest(), status.status)
        when (status.status) {
            VehicleCommandStatus.FINISHED -> {
                finish(status.requestId)
                reportPinAccepted(command, status)
                trackCommand(command)
                running.callback.onSuccess(status.timestamp)
            }
            VehicleCommandStatus.FAILED -> {
                val errors = status.errors.map { VehicleCommandError.fromCode(it.code, it.message) }
                reportPinErrors(command, status, errors)
                trackCommand(command)
                fail(status.requestId, status.timestamp, errors)
            }
            // Ends tracking like FINISHED, but with no PIN report and no tracking event.
            VehicleCommandStatus.UNKNOWN -> {
                finish(status.requestId)
                running.callback.onUnknown(status.timestamp)
            }
            else -> report(command, running.callback, status.status, status.timestamp)
        }
    }

    /**
     * Sends a snapshot of every running command on scope; with none running, an empty list is
     * sent. A null process id becomes an empty PID.
     */
    private fun onPendingCommandRequest() {
        val pending = runningCommands.values.map {
            PendingCommand(
                finOrVin = it.command.commandRequest().vin,
                PID = it.command.processId().orEmpty(),
                requestId = it.command.requestId(),
                type = it.command.commandRequest().commandType.value
            )
        }
        scope.launch {
            SocketService.sendMessage(BackendPushEvent.PendingCommandRequestEvent.getSendableMessage(pending))
        }
    }

    private fun report(command: CarVehicleApiCommand, callback: VehicleCommandCallback, status: VehicleCommandStatus, timestamp: Long?) {
        commandService.updateState(command.commandRequest(), status)
        callback.onUpdate(VehicleCommandStatusUpdate(status, timestamp))
    }

    /**
     * Returns early if the id is already gone, so a late timeout after FINISHED reaches no
     * callback.
     */
    private fun fail(requestId: String, timestamp: Long?, errors: List<VehicleCommandError>) {
        val running = finish(requestId) ?: return
        commandHandshakeMonitor.onCommandErrorCancelMonitoring(running.command)
        commandService.updateState(running.command.commandRequest(), VehicleCommandStatus.FAILED)
        running.callback.onError(timestamp, errors)
    }

    /**
     * Stops every timeout for the id before removing it. Returns the removed entry, or null.
     */
    private fun finish(requestId: String): RunningCommand? {
        commandTimeoutMonitor.stop(requestId)
        return runningCommands.remove(requestId)
    }

    /**
     * Only PIN commands report, and the callback gets PIN_HIDDEN instead of the entered PIN.
     */
    private fun reportPinAccepted(command: CarVehicleApiCommand, status: CommandVehicleApiStatus) {
        if (command.commandRequest().requiresPin) {
            pinStatusCallback.value.onPinAccepted(status, PIN_HIDDEN)
        }
    }

    /**
     * PinInvalid takes precedence over UserBlocked. The message is the first backend error's text,
     * or empty.
     */
    private fun reportPinErrors(command: CarVehicleApiCommand, status: CommandVehicleApiStatus, errors: List<VehicleCommandError>) {
        if (!command.commandRequest().requiresPin) return
        val message = status.errors.firstOrNull()?.message.orEmpty()
        when {
            errors.contains(VehicleCommandError.PinInvalid) -> pinStatusCallback.value.onPinInvalid(status, PIN_HIDDEN, message)
            errors.contains(VehicleCommandError.UserBlocked) -> pinStatusCallback.value.onPinLocked(status, PIN_HIDDEN, message)
        }
    }

    /**
     * Long division truncates, so 2999 ms since createdAt gives 2 seconds.
     */
    private fun trackCommand(command: CarVehicleApiCommand) {
        val durationInS = (System.currentTimeMillis() - command.createdAt) / MILLIS_PER_SECOND
        MBTrackingService.trackEvent(CommandTrackingEvent.CommandEvent(command, durationInS))
    }

    private class RunningCommand(val command: CarVehicleApiCommand, val callback: VehicleCommandCallback)

    private companion object {
        private const val MILLIS_PER_SECOND = 1000L
        private const val SEND_FAILED = "SEND_FAILED"
        private const val PIN_HIDDEN = "****"
    }
}
