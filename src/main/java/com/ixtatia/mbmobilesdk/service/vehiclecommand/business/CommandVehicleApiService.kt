package com.ixtatia.mbmobilesdk.service.vehiclecommand.business

import com.ixtatia.mbmobilesdk.network.socket.SocketService
import com.ixtatia.mbmobilesdk.network.socket.message.SendMessageResult
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CarVehicleApiCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus
import java.util.concurrent.ConcurrentHashMap

/**
 * Sends commands to the backend over the socket and keeps the last state of each kind of command
 * per vehicle.
 */
class CommandVehicleApiService {

    private val states = ConcurrentHashMap<String, VehicleCommandStatus>()

    /** The last state of the kind of [command] for its vehicle; UNKNOWN before the first. */
    fun commandStateType(command: VehicleCommand<*>): VehicleCommandStatus =
        states[key(command)] ?: VehicleCommandStatus.UNKNOWN

    internal fun updateState(command: VehicleCommand<*>, status: VehicleCommandStatus) {
        states[key(command)] = status
    }

    /** Queues [command] on the socket; [onResult] learns whether it was sent. */
    internal suspend fun send(command: CarVehicleApiCommand, onResult: (SendMessageResult) -> Unit) {
        SocketService.sendMessage(command) { result -> onResult(result) }
    }

    internal fun clear() {
        states.clear()
    }

    private fun key(command: VehicleCommand<*>) = command.vin + "/" + command.name
}
