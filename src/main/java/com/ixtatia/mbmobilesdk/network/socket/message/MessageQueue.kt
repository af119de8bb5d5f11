package com.ixtatia.mbmobilesdk.network.socket.message

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandMonitoredAckCallback

/**
 * Holds the messages to send until the socket is connected and sends them in order.
 */
interface MessageQueue {
    fun vehicleCommandMonitoredAckCallback(): VehicleCommandMonitoredAckCallback
    suspend fun submit(message: DataSocketMessage, sendMessageResultCallback: SendMessageResultCallback)
    suspend fun clear()
}
