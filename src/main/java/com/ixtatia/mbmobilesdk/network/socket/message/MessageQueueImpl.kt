package com.ixtatia.mbmobilesdk.network.socket.message

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.socket.connection.ConnectionState
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandMonitoredAckCallback
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.ByteString
import okio.ByteString.Companion.toByteString

public class MessageQueueImpl(
    private val onSendRawByteString: (ByteString) -> Boolean,
    private val connectionStateFlow: Flow<ConnectionState>,
    private val queuedMessageTimeoutSeconds: Long = QUEUED_MESSAGE_TIMEOUT,
    ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : MessageQueue {
    internal var currentlyHandledMessage: QueuedMessage? = null
    /**
     * Every change stores a new list, so the StateFlow emits it to the collector.
     */
    private val queueState = MutableStateFlow(emptyList<QueuedMessage>())
    private val queueStateMutex = Mutex()
    /**
     * Replay of one lets removeFromQueue still see an id emitted just before it starts waiting,
     * but only the latest id is kept. DROP_OLDEST means emit never suspends.
     */
    private val ackMonitoringDone = MutableSharedFlow<String>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val vehicleCommandMonitoredAckCallback =
        object : VehicleCommandMonitoredAckCallback {
            override suspend fun onVehicleCommandMonitoringDone(commandRequestId: String) {
                ackMonitoringDone.emit(commandRequestId)
            }
        }

    init {
        ioScope.launch {
            // Handles the head of the queue whenever the queue changes
            queueState.collect { queuedMessages ->
                val nextMessage = queuedMessages.firstOrNull()
                // QueuedMessage is a data class, so an equal head is not handled again when the
                // list changes behind it.
                if (nextMessage != null && nextMessage != currentlyHandledMessage) {
                    currentlyHandledMessage = nextMessage
                    // Collection suspends here, so the next head is picked up only after this
                    // message is sent or dropped. Intermediate queue states may be skipped.
                    handleMessageFromQueue(nextMessage)
                }
            }
        }
    }

    override fun vehicleCommandMonitoredAckCallback(): VehicleCommandMonitoredAckCallback =
        vehicleCommandMonitoredAckCallback

    override suspend fun submit(
        message: DataSocketMessage,
        sendMessageResultCallback: SendMessageResultCallback
    ) {
        queueStateMutex.withLock {
            queueState.update { queuedMessages ->
                queuedMessages.toMutableList().apply {
                    add(QueuedMessage(message, sendMessageResultCallback))
                }.toList()
            }
        }
    }

    override suspend fun clear() {
        queueStateMutex.withLock {
            // Dropped messages get no result callback.
            queueState.value = listOf()
        }

        MBLoggerKit.d("Cleared socket queue: ${queueState.value.size}")
    }

    /**
     * Submits the message to the socket exactly once,
     * as soon as an active connection is provided by [connectionStateFlow].
     *
     * If the timeout ([queuedMessageTimeoutSeconds] seconds) is reached without an active connection,
     * the message is removed from the queue, and a [SendMessageResult.NO_CONNECTION] is reported.
     *
     * If the coroutine is cancelled, the message is removed from the queue and the
     * cancellation is rethrown.
     */
    internal suspend fun handleMessageFromQueue(queuedMessage: QueuedMessage) {
        try {
            // The default of 20 seconds becomes 20000 milliseconds.
            withTimeoutOrNull(
                queuedMessageTimeoutSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            ) {
                connectionStateFlow.filterIsInstance<ConnectionState.Connected>().first()
            }?.let {
                // The timeout above covers only the wait for a connection, so a sent message whose
                // ack comes late reports its send result, not NO_CONNECTION.
                val commandRequestId = if (queuedMessage.isEligibleForAcknowledgement) {
                    ", requestId=${queuedMessage.commandRequestId}"
                } else {
                    ""
                }

                MBLoggerKit.d(
                    "Handling queued message (ConnectionState=${it::class.simpleName}): " +
                        "${queuedMessage.message.timestamp}$commandRequestId"
                )

                sendMessageForResult(queuedMessage)
            }?.let {
                queuedMessage.callback.onSendMessageResult(
                    if (it) SendMessageResult.SUCCESS else SendMessageResult.FAILURE
                )
            } ?: run {
                // Returns false when clear already removed the message; then no NO_CONNECTION
                // result is reported.
                if (removeFromQueue(queuedMessage, isCancelled = true)) {
                    queuedMessage.callback.onSendMessageResult(SendMessageResult.NO_CONNECTION)
                }
            }
        } catch (exception: CancellationException) {
            removeFromQueue(queuedMessage, isCancelled = true)
            // Rethrowing keeps the cancellation reaching the collecting coroutine.
            throw exception
        }
    }

    /**
     * Sends the [queuedMessage] to the socket and removes it from the [queueState].
     *
     * @param queuedMessage the [QueuedMessage] to be sent.
     * @return `true` if sending was successful, `false` if not.
     */
    internal suspend fun sendMessageForResult(queuedMessage: QueuedMessage): Boolean =
        when (val dataMessage = queuedMessage.message) {
            is DataSocketMessage.ByteSocketMessage -> {
                val result = sendBytesOnSocket(dataMessage)
                // The message stays at the head until removal returns, so later messages are not
                // sent before this one's acknowledgement or the queue timeout.
                removeFromQueue(queuedMessage, isCancelled = false)
                MBLoggerKit.d(
                    "Sent message (${dataMessage::class.java}): " +
                        if (result) "successful" else "failed"
                )
                result
            }
        }

    private suspend fun removeFromQueue(queuedMessage: QueuedMessage, isCancelled: Boolean): Boolean {
        return queueStateMutex.withLock {
            var removed = false
            // Only sent messages with a request id wait here. Cancelled or timed-out ones skip the
            // wait, so they never block on an id that will not come.
            if (queuedMessage.isEligibleForAcknowledgement && !isCancelled) {
                // Block removing the message from queue until we get the response from the socket call if it was
                // successful or not, at most for the queue timeout
                withTimeoutOrNull(queuedMessageTimeoutSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds) {
                    ackMonitoringDone.filter{ it ==  queuedMessage.commandRequestId }.first()
                }
            }

            queueState.update { currentQueueState ->
                currentQueueState.toMutableList().apply { removed = remove(queuedMessage) }.toList()
            }

            removed
        }
    }

    /**
     * The whole byte array is copied into the ByteString.
     */
    private fun sendBytesOnSocket(message: DataSocketMessage.ByteSocketMessage): Boolean = onSendRawByteString(
        message.bytes.toByteString(0, message.bytes.size)
    )

    /**
     * Combines a [DataSocketMessage] with a [SendMessageResultCallback] for submitting purposes.
     */
    internal data class QueuedMessage(
        val message: DataSocketMessage,
        val callback: SendMessageResultCallback
    ) {
        val isEligibleForAcknowledgement: Boolean
            get() = message.commandRequestId != null
        val commandRequestId: String?
            get() = message.commandRequestId
    }

    public companion object {
        private const val QUEUED_MESSAGE_TIMEOUT =
            20L // seconds
    }
}
