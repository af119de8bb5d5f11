/*
 * Decodes a binary socket frame into a push message, turns it into a backend push event through
 * the parser and hands that event to the event publisher on a background coroutine; decoding and
 * parsing stay on the caller's thread.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.EventPublisher
import com.ixtatia.mbmobilesdk.eventbus.events.BackendPushEvent
import com.ixtatia.mbmobilesdk.generated.PushMessage
import com.ixtatia.mbmobilesdk.network.socket.message.DataSocketMessage
import com.ixtatia.mbmobilesdk.network.socket.message.ProtoMessageReceiver
import com.ixtatia.mbmobilesdk.service.vehicleevents.message.ProtoMessageParser
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ProtoMessageReceiverImpl(
    private val eventPublisher: EventPublisher,
    private val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : ProtoMessageReceiver {

    override fun handleReceivedMessage(byteSocketMessage: DataSocketMessage.ByteSocketMessage) {
        try {
            val pushMessage = PushMessage.ADAPTER.decode(byteSocketMessage.bytes)
            pushMessage.let { message ->
                ProtoMessageParser.parseToBackendPushEvent(message)?.also { backendEvent: BackendPushEvent ->
                    MBLoggerKit.d("SYN for backendPushEvent ${backendEvent.javaClass
                        .simpleName}: \n$backendEvent")
                    // Launches run at the same time on the IO dispatcher, so events from
                    // successive frames may reach the publisher out of arrival order.
                    ioScope.launch {
                        eventPublisher.produceEvent(backendEvent)
                    }
                }
            }
        } catch (ioException: IOException) {
            // Only IOException is caught, and the frame is then dropped without an event; other
            // exceptions reach the caller.
            MBLoggerKit.e("IOException - ${ioException.message}")
        }
    }
}
