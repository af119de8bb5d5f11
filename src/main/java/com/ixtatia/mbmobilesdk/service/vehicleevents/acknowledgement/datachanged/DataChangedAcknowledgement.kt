/*
 * Builds the client reply that acknowledges a data change event, as a binary socket message ready
 * to send.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.datachanged

import com.ixtatia.mbmobilesdk.generated.AcknowledgeDataChangeEvent
import com.ixtatia.mbmobilesdk.generated.ClientMessage
import com.ixtatia.mbmobilesdk.network.socket.message.DataSocketMessage
import com.ixtatia.mbmobilesdk.network.socket.message.SendableMessage

class DataChangedAcknowledgement(val sequenceNumber: Int) : SendableMessage {
    override fun parse(): DataSocketMessage {
        // Stamps the message with the current time in milliseconds and carries the encoded
        // ClientMessage bytes, with sequenceNumber sent in the calculation_id field.
        return DataSocketMessage.ByteSocketMessage(
            System.currentTimeMillis(),
            ClientMessage(
                acknowledge_data_change_event = AcknowledgeDataChangeEvent(
                    calculation_id = sequenceNumber
                )
            ).encode()
        )
    }
}
