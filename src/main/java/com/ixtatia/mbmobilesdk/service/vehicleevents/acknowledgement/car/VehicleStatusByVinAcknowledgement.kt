/*
 * Builds the binary acknowledgement for vehicle updates keyed by VIN, carrying the sequence number
 * it was created with.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.car

import com.ixtatia.mbmobilesdk.generated.AcknowledgeVEPUpdatesByVIN
import com.ixtatia.mbmobilesdk.generated.ClientMessage
import com.ixtatia.mbmobilesdk.network.socket.message.DataSocketMessage
import com.ixtatia.mbmobilesdk.network.socket.message.SendableMessage

class VehicleStatusByVinAcknowledgement(
    private val sequenceNumber: Int
) : SendableMessage {

    /**
     * The empty string and ten nulls place the acknowledgement in the twelfth positional field,
     * and the timestamp is taken at each parse call.
     */
    override fun parse(): DataSocketMessage =
        DataSocketMessage.ByteSocketMessage(
            System.currentTimeMillis(),
            ClientMessage(
                "", null, null, null, null, null, null, null, null, null, null,
                AcknowledgeVEPUpdatesByVIN(sequenceNumber)
            ).encode()
        )
}
