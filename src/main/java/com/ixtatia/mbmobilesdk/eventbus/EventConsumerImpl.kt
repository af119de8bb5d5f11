/*
 * Each subscription launches a collector coroutine in the injected scope, and its Job is stored in
 * a shared list. A single watcher coroutine waits for a close event and then cancels every stored
 * Job and itself.
 */
package com.ixtatia.mbmobilesdk.eventbus

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.events.ControlEvent.CloseConsumer
import com.ixtatia.mbmobilesdk.eventbus.events.Event
import com.ixtatia.mbmobilesdk.network.socket.SocketService
import com.ixtatia.mbmobilesdk.network.socket.message.SendableMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implementation of the [EventConsumer] interface
 * [subscribeToEventsOfType] subscribes to event bus and filters the stream by passed [Event] subtype.
 * Calls [actionOnEvent] each time an event of passed subtype is received.
 *
 * Once event of type [CloseConsumer] is received, job is cancelled effectively closing the event bus connection for this instance.
 */
internal class EventConsumerImpl @Inject constructor(
    private val eventBus: EventBus,
    private val scope: CoroutineScope
) : EventConsumer {

    /**
     * This is null until the first subscription starts the watcher. It is reset to null on close,
     * so a later subscription starts a new watcher.
     */
    private var closeConsumerJob: Job? = null
    private val eventConsumerJobs: MutableList<Job> = mutableListOf()
    /**
     * This is a coroutine Mutex because the guarded check-and-launch runs inside a suspend
     * function.
     */
    private val closeConsumerSubscriptionMutex = Mutex()

    override fun <T : Event> subscribeToEventsOfType(
        type: Class<T>,
        actionOnEvent: suspend (T) -> Unit
    ) {
        // Every call launches this, but the mutex and the null check keep at most one watcher
        // running.
        scope.launch {
            subscribeToCloseConsumerEvents()
        }

        synchronized(eventConsumerJobs) { eventConsumerJobs.add(
            scope.launch {
                eventBus.events
                    .filter { type.isInstance(it) }
                    .collect {
                        // The preceding filter already checked type.isInstance, so this cast
                        // matches the requested type.
                        @Suppress("UNCHECKED_CAST")
                        actionOnEvent(it as T)
                    }
            }
        ) }
    }

    override suspend fun acknowledgeEvent(message: SendableMessage) {
        // The send result is only logged, not returned to the caller.
        SocketService.sendMessage(message) { sendMessageResult ->
            MBLoggerKit.d("ACK(result=${sendMessageResult.name}) - Sent acknowledgement for event: ${message::class.java.simpleName}")
        }
    }

    private suspend fun subscribeToCloseConsumerEvents() {
        closeConsumerSubscriptionMutex.withLock {
            if (closeConsumerJob == null) {
                closeConsumerJob = scope.launch {
                    eventBus.events.filterIsInstance<CloseConsumer>()
                        .collect {
                            closeEventConsumer()
                        }
                }
            }
        }
    }

    /**
     * Cancel all consumer [Job]s
     */
    private fun closeEventConsumer() {
        // This holds the same lock that guards add, so a Job is either cancelled and removed here
        // or is still in the list for the next close.
        synchronized(eventConsumerJobs) {
            eventConsumerJobs.forEach {
                it.cancel()
            }
            eventConsumerJobs.clear()
        }

        // This runs inside the watcher's own collect, so it cancels the calling coroutine.
        // Clearing the field lets a later subscription launch a fresh watcher.
        closeConsumerJob?.cancel()
        closeConsumerJob = null
    }
}
