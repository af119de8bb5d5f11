package com.ixtatia.mbmobilesdk.eventbus

import com.ixtatia.mbmobilesdk.eventbus.events.Event
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The SDK's in-process event bus: one hot stream of [Event]s that every consumer collects.
 */
class EventBus : EventPublisher {

    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = Channel.UNLIMITED)
    val events: SharedFlow<Event> = _events.asSharedFlow()

    /**
     * Buffers the event for every active collector without waiting for them, so a handler that
     * publishes an event itself, or one that is busy, holds up no other event.
     */
    override suspend fun produceEvent(event: Event) {
        _events.emit(event)
    }
}
