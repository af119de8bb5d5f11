/*
 * Builds the binary acknowledgement for a user vehicle authorization change, echoing the received
 * sequence number.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.car

import com.ixtatia.mbmobilesdk.generated.AcknowledgeUserVehicleAuthChangedUpdate
import com.ixtatia.mbmobilesdk.generated.ClientMessage
import com.ixtatia.mbmobilesdk.network.socket.message.DataSocketMessage
import com.ixtatia.mbmobilesdk.network.socket.message.SendableMessage

data class VehicleAuthUpdateAcknowledgement(
    val sequenceNumber: Int
) : SendableMessage {

    /**
     * ClientMessage arguments are positional: the empty string and four nulls put the
     * acknowledgement in the sixth slot, and each parse call stamps the current time.
     */
    override fun parse(): DataSocketMessage =
        DataSocketMessage.ByteSocketMessage(
            System.currentTimeMillis(),
            ClientMessage(
                "", null, null, null, null,
                AcknowledgeUserVehicleAuthChangedUpdate(sequenceNumber)
            ).encode()
        )
}
