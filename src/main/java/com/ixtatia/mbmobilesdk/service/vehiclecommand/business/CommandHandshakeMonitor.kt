package com.ixtatia.mbmobilesdk.service.vehiclecommand.business

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.tracking.CommandTrackingEvent
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CarVehicleApiCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandAckCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandMonitoredAckCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandRetryCallback
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

class CommandHandshakeMonitor(
    var commandAckRetriesCount: Int = COMMAND_ACK_RETRIES_COUNT,
    var commandAckTimeoutInMillis: Long = COMMAND_ACK_TIMEOUT_IN_SECONDS.seconds.inWholeMilliseconds,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : VehicleCommandAckCallback {

    companion object {
        private const val COMMAND_ACK_RETRIES_COUNT = 2
        private const val COMMAND_ACK_TIMEOUT_IN_SECONDS = 30L
    }

    /**
     * Both callbacks must be registered before a retry or a successful ack. Otherwise the lateinit
     * access throws.
     */
    private lateinit var retryCallback: VehicleCommandRetryCallback
    private lateinit var monitoredAckCallback: VehicleCommandMonitoredAckCallback

    /**
     * Store all acked commands requestIds so a command cannot be acked before someone awaited it.
     */
    private val ackedCommandRequestIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())
    private val ackedCommandRequestIdsMutex = Mutex()

    private val retries: MutableMap<String, CommandWithRetries> = ConcurrentHashMap()

    fun registerRetryCallback(retryCallback: VehicleCommandRetryCallback) {
        this.retryCallback = retryCallback
    }

    fun registerMonitoredAckCallback(monitoredAckCallback: VehicleCommandMonitoredAckCallback) {
        this.monitoredAckCallback = monitoredAckCallback
    }

    /**
     * Act on 'onSend' callbacks.
     * If command should be sent again after a certain amount of time, this function will take care
     * of that.
     */
    override fun onSendCommand(command: CarVehicleApiCommand, commandCallback: VehicleCommandCallback) {
        val requestId = command.requestId()
        MBLoggerKit.d("CommandHandshakeMonitor onSendCommand start monitoring: $requestId")
        // Keeps an existing entry so a re-send of the same request id keeps its retry count. Only
        // a new id starts at 0.
        retries.putIfAbsent(requestId, CommandWithRetries(command, commandCallback, 0))
        // don't block 'onSend' callback and start a new coroutine for monitoring
        scope.launch {
            monitorCommandForAck(command, commandCallback)
        }
    }

    /**
     * Act on 'onAcked' callback.
     * When a monitored command has been acked by Apptwin, this function marks its request id as acked.
     */
    override fun onAckedByApptwin(command: CarVehicleApiCommand) {
        val requestId = command.requestId()
        // Acks for request ids that are not being monitored are ignored.
        if (retries.containsKey(requestId)) {
            MBLoggerKit.d("CommandHandshakeMonitor acked by apptwin: $requestId")
            scope.launch {
                updateAckedCommandRequestIds(commandRequestIdToAdd = requestId)
            }
        }
    }

    /**
     * Cancels the monitoring of a failed command and cleans up the internal state for the
     * request's resources.
     */
    fun onCommandErrorCancelMonitoring(carCommand: CarVehicleApiCommand) {
        // Does nothing when the request id is not monitored.
        retries[carCommand.requestId()]?.also {
            val commandRequestId = it.command.requestId()
            retries.remove(commandRequestId)
            scope.launch {
                updateAckedCommandRequestIds(commandRequestIdToRemove = commandRequestId)
            }
        }
    }

    internal fun isCommandAcknowledged(requestId: String): Boolean {
        return ackedCommandRequestIds.value.contains(requestId)
    }

    // *********************
    // Private functions
    // *********************

    /**
     * Monitor the ack for a command (command request id).
     * When a retry was triggered or an ack was received in time, this is hopefully done.
     * This function does not send the command.
     */
    private suspend fun monitorCommandForAck(command: CarVehicleApiCommand, commandCallback: VehicleCommandCallback) {
        val requestId = command.requestId()
        // withTimeoutOrNull gives null only on timeout. The block ends with a Unit result, so an
        // ack in time never reaches the retry branch.
        withTimeoutOrNull(commandAckTimeoutInMillis) {
            // StateFlow hands its current value to a new collector, so an ack recorded before this
            // collector starts is still found.
            ackedCommandRequestIds
                .filter { it.contains(requestId) }
                .first()
            // found the requestId here which means the command was acked in time
            retries.remove(requestId)
            // The id leaves the acked set once it is consumed, so the set does not grow and a
            // later wait on the same id needs a new ack.
            updateAckedCommandRequestIds(commandRequestIdToRemove = requestId)
            onMonitoringDone(requestId)
        } ?: run {
            retryCommand(command, commandCallback)
        }
    }

    /**
     * Update the shared class wide locked and thread safe [StateFlow] [ackedCommandRequestIds].
     * Other coroutines are waiting in [monitorCommandForAck] using filter for acknowledged command
     * request ids.
     */
    private suspend fun updateAckedCommandRequestIds(
        commandRequestIdToAdd: String? = null,
        commandRequestIdToRemove: String? = null
    ) {
        // The lock makes add and remove calls run one after another.
        ackedCommandRequestIdsMutex.withLock {
            ackedCommandRequestIds.update { ids ->
                val ackedIds = ids.toMutableSet()
                if (commandRequestIdToAdd != null) {
                    ackedIds.add(commandRequestIdToAdd)
                }
                if (commandRequestIdToRemove != null) {
                    ackedIds.remove(commandRequestIdToRemove)
                }
                // Returns a new immutable set, so the previous StateFlow value is never mutated.
                ackedIds.toSet()
            }
        }
    }

    /**
     * Retry a command given by it's [command].
     * If a command was retried too often, it will be canceled.
     */
    private suspend fun retryCommand(command: CarVehicleApiCommand, commandCallback: VehicleCommandCallback) {
        val requestId = command.requestId()
        // A missing entry means monitoring was cancelled, so nothing is retried.
        // With the default limit of 2, retryCommand fires at stored counts 0, 1 and 2, and the
        // next timeout (count 3) cancels.
        var retryCount = retries[requestId]?.retries ?: return

        MBTrackingService.trackEvent(CommandTrackingEvent.CommandNoAckReceived(command.commandRequest().name, retryCount))

        // still retries left, retry
        if (retryCount <= commandAckRetriesCount) {
            MBLoggerKit.d("CommandHandshakeMonitor retry command: $requestId")
            retries[requestId] = CommandWithRetries(command, commandCallback, ++retryCount)
            this.retryCallback.retryCommand(command, commandCallback)
        } else {
            // no retries left, cancel
            MBLoggerKit.d("CommandHandshakeMonitor cancel after $retryCount retries: $requestId")
            // Cancelling removes the retry entry and the acked id. onMonitoringDone is not called
            // on this path.
            this.onCommandErrorCancelMonitoring(command)
        }
    }

    /**
     * Monitored command can be considered acked or canceled.
     */
    private suspend fun onMonitoringDone(commandRequestId: String) {
        monitoredAckCallback.onVehicleCommandMonitoringDone(commandRequestId)
    }

    /**
     * Bundles both command and callback together.
     * Retries is a counter for already done retries.
     */
    data class CommandWithRetries(
        val command: CarVehicleApiCommand,
        val commandCallback: VehicleCommandCallback,
        val retries: Int
    )
}
