package com.ixtatia.mbmobilesdk.eventbus

import com.ixtatia.mbmobilesdk.eventbus.events.Event
import com.ixtatia.mbmobilesdk.network.socket.message.SendableMessage

/**
 * Subscribes to events of one type and acknowledges handled backend events over the socket.
 */
interface EventConsumer {
    fun <T : Event> subscribeToEventsOfType(eventType: Class<T>, handler: suspend (T) -> Unit)

    suspend fun acknowledgeEvent(acknowledgement: SendableMessage)
}

/** Subscribes [handler] to the events of type [T]. */
inline fun <reified T : Event> EventConsumer.subscribeToEventsOfType(noinline handler: suspend (T) -> Unit) =
    subscribeToEventsOfType(T::class.java, handler)
