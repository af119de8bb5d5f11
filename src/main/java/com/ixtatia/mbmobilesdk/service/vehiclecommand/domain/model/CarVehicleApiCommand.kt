/*
 * Wraps one VehicleCommand with the request id and optional PIN it is sent with, keeps the
 * backend's latest status for it through update, and turns it into a socket message through parse.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

import com.ixtatia.mbmobilesdk.generated.ClientMessage
import com.ixtatia.mbmobilesdk.generated.CommandRequest
import com.ixtatia.mbmobilesdk.network.socket.message.DataSocketMessage
import com.ixtatia.mbmobilesdk.network.socket.message.SendableMessage
import java.util.UUID

/**
 * A vehicle command on its way: the command, its request id, the state the backend last reported
 * and the errors it gave.
 */
class CarVehicleApiCommand(
    private val command: VehicleCommand<*>,
    private val requestId: String = UUID.randomUUID().toString(),
    private val pin: String? = null
) : SendableMessage {

    private var state: VehicleCommandStatus = VehicleCommandStatus.UNKNOWN
    private var errors: List<CommandVehicleApiError> = emptyList()
    private var processId: String? = null
    internal val createdAt: Long = System.currentTimeMillis()

    fun requestId(): String = requestId

    fun commandRequest(): VehicleCommand<*> = command

    fun state(): VehicleCommandStatus = state

    fun errors(): List<CommandVehicleApiError> = errors

    fun processId(): String? = processId

    /**
     * Replaces state, errors and processId together from one status; an empty errors list clears
     * earlier errors rather than keeping them.
     */
    internal fun update(status: CommandVehicleApiStatus) {
        state = status.status
        errors = status.errors
        processId = status.pid
    }

    /**
     * Each call stamps the current time, not createdAt; a null PIN becomes an empty string, and
     * the command name is added under PARAMETER_COMMAND, replacing any value the parameters
     * already hold there.
     */
    override fun parse(): DataSocketMessage = DataSocketMessage.ByteSocketMessage(
        System.currentTimeMillis(),
        ClientMessage(
            tracking_id = "",
            commandRequest = CommandRequest(
                vin = command.vin,
                request_id = requestId,
                command_type = command.commandType.value,
                pin = pin.orEmpty(),
                parameters = command.parameters() + (VehicleCommand.PARAMETER_COMMAND to command.name)
            )
        ).encode(),
        requestId
    )
}
