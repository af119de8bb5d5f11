package com.ixtatia.mbmobilesdk.eventbus.events

/**
 * Events that steer the event bus consumers themselves.
 */
sealed interface ControlEvent : Event {
    /**
     * Closes every consumer subscription.
     */
    object CloseConsumer : ControlEvent
}
