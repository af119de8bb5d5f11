/*
 * Builds the client reply that acknowledges service status updates, as a binary socket message
 * ready to send.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.service

import com.ixtatia.mbmobilesdk.generated.AcknowledgeServiceStatusUpdatesByVIN
import com.ixtatia.mbmobilesdk.generated.ClientMessage
import com.ixtatia.mbmobilesdk.network.socket.message.DataSocketMessage
import com.ixtatia.mbmobilesdk.network.socket.message.SendableMessage

/**
 * As a data class, two acknowledgements with the same sequenceNumber compare equal.
 */
data class ServicesActivationAcknowledgement(val sequenceNumber: Int) : SendableMessage {
    override fun parse(): DataSocketMessage {
        // Each call encodes a fresh ClientMessage stamped with the current time in milliseconds,
        // with sequenceNumber carried in the id field.
        return DataSocketMessage.ByteSocketMessage(
            System.currentTimeMillis(),
            ClientMessage(
                acknowledge_service_status_updates_by_vin = AcknowledgeServiceStatusUpdatesByVIN(
                    id = sequenceNumber
                )
            ).encode()
        )
    }
}
