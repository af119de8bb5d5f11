package com.ixtatia.mbmobilesdk.eventbus

import com.ixtatia.mbmobilesdk.eventbus.events.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The SDK's in-process event bus: one hot stream of [Event]s that every consumer collects.
 */
class EventBus : EventPublisher {

    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events.asSharedFlow()

    /**
     * Suspends until every active collector has received the event.
     */
    override suspend fun produceEvent(event: Event) {
        _events.emit(event)
    }
}
