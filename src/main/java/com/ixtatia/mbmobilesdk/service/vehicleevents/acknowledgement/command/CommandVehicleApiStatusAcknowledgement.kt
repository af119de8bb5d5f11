/*
 * Builds the binary acknowledgement for command status updates by VIN, carrying the given sequence
 * number.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.command

import com.ixtatia.mbmobilesdk.generated.AcknowledgeAppTwinCommandStatusUpdatesByVIN
import com.ixtatia.mbmobilesdk.generated.ClientMessage
import com.ixtatia.mbmobilesdk.network.socket.message.DataSocketMessage
import com.ixtatia.mbmobilesdk.network.socket.message.SendableMessage

data class CommandVehicleApiStatusAcknowledgement(
    val sequenceNumber: Int
) : SendableMessage {

    /**
     * The empty string and seven nulls put the acknowledgement in the ninth positional field, so
     * changing the number of nulls moves it to another field.
     */
    override fun parse(): DataSocketMessage =
        DataSocketMessage.ByteSocketMessage(
            System.currentTimeMillis(),
            ClientMessage(
                "", null, null, null, null, null, null, null,
                AcknowledgeAppTwinCommandStatusUpdatesByVIN(sequenceNumber)
            ).encode()
        )
}
