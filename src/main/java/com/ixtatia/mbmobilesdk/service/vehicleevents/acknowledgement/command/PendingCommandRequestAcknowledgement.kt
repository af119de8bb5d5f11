/*
 * Encodes a list of pending commands into a binary client message that answers a pending-commands
 * request, with one generated entry per model entry in list order.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.command

import com.ixtatia.mbmobilesdk.generated.ACP
import com.ixtatia.mbmobilesdk.generated.AppTwinPendingCommandsResponse
import com.ixtatia.mbmobilesdk.generated.ClientMessage
import com.ixtatia.mbmobilesdk.network.socket.message.DataSocketMessage
import com.ixtatia.mbmobilesdk.network.socket.message.SendableMessage
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.model.PendingCommand

class PendingCommandRequestAcknowledgement(
    private val pendingCommands: List<PendingCommand>
) : SendableMessage {

    /**
     * The response fills the eleventh positional field after the empty string and nine nulls; a
     * PID such as "123" becomes 123L while "abc" becomes 0L, and an unrecognized type becomes
     * unknownCommandType, so no entry is dropped.
     */
    override fun parse(): DataSocketMessage =
        DataSocketMessage.ByteSocketMessage(
            System.currentTimeMillis(),
            ClientMessage(
                "", null, null, null, null, null, null, null, null, null,
                AppTwinPendingCommandsResponse(
                    pendingCommands.map { com.ixtatia.mbmobilesdk.generated.PendingCommand(
                        it.finOrVin,
                        it.PID.toLongOrNull() ?: 0L,
                        it.requestId,
                        ACP.CommandType.fromValue(it.type) ?: ACP.CommandType
                            .unknownCommandType
                    ) }
                )
            ).encode()
        )
}
