/*
 * Builds the binary acknowledgement for a vehicle update, carrying the given sequence number.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.car

import com.ixtatia.mbmobilesdk.generated.AcknowledgeVehicleUpdated
import com.ixtatia.mbmobilesdk.generated.ClientMessage
import com.ixtatia.mbmobilesdk.network.socket.message.DataSocketMessage
import com.ixtatia.mbmobilesdk.network.socket.message.SendableMessage

data class VehicleUpdateAcknowledgement(
    val sequenceNumber: Int
) : SendableMessage {

    /**
     * The empty string and six nulls put the acknowledgement in the eighth positional field of
     * ClientMessage.
     */
    override fun parse(): DataSocketMessage =
        DataSocketMessage.ByteSocketMessage(
            System.currentTimeMillis(),
            ClientMessage(
                "", null, null, null, null, null, null,
                AcknowledgeVehicleUpdated(sequenceNumber)
            ).encode()
        )
}
