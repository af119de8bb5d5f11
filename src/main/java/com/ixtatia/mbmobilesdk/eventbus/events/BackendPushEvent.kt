/*
 * Models each kind of server data push as one case of a sealed interface, so a when over
 * BackendPushEvent can cover every case. Most cases carry the pushed payload together with a way
 * to build the SendableMessage that acknowledges it. Two cases build that message on request from
 * caller arguments, five build it lazily from their own fields, and DebugMessageReceived offers
 * none.
 */
package com.ixtatia.mbmobilesdk.eventbus.events

import com.ixtatia.mbmobilesdk.generated.VEPUpdate
import com.ixtatia.mbmobilesdk.network.socket.message.SendableMessage
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.model.CommandVehicleApiStatusUpdates
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.model.PendingCommand
import com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.car.VehicleAuthUpdateAcknowledgement
import com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.car.VehicleStatusByVinAcknowledgement
import com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.car.VehicleUpdateAcknowledgement
import com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.command.CommandVehicleApiStatusAcknowledgement
import com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.command.PendingCommandRequestAcknowledgement
import com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.datachanged.DataChangedAcknowledgement
import com.ixtatia.mbmobilesdk.service.vehicleevents.acknowledgement.service.ServicesActivationAcknowledgement
import com.ixtatia.mbmobilesdk.service.vehicleevents.model.datachange.DataChangeEvent
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceActivationStatusUpdates
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.message.DebugMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleUpdate

/**
 * Event representing a server data push.
 *
 * @see com.ixtatia.mbmobilesdk.eventbus.events.BackendPushEvent.DataChangedEvent
 */
sealed interface BackendPushEvent : Event {
    data object PendingCommandRequestEvent : BackendPushEvent {
        /**
         * A data object holds no pending commands, so the caller supplies the list, and a new
         * acknowledgement is built from that list on each call.
         */
        fun getSendableMessage(pendingCommands: List<PendingCommand>): SendableMessage = PendingCommandRequestAcknowledgement(pendingCommands)
    }

    data class VehicleStatusUpdatedEvent(
        val vehicleUpdates: Map<String, VEPUpdate>,
        val sequenceNumber: Int
    ) : BackendPushEvent {
        /**
         * Built on first read and reused for this instance after that. Only sequenceNumber feeds
         * it, so vehicleUpdates plays no part in the acknowledgement.
         */
        val acknowledgement: SendableMessage by lazy {
            VehicleStatusByVinAcknowledgement(sequenceNumber)
        }
    }

    data class CommandVehicleApiStatusUpdatesEvent(
        val commandStatusUpdates: CommandVehicleApiStatusUpdates
    ) : BackendPushEvent {
        /**
         * The sequence number comes from the caller, not from commandStatusUpdates, so the caller
         * decides which number is acknowledged.
         */
        fun getSendableMessage(sequenceNumber: Int): SendableMessage = CommandVehicleApiStatusAcknowledgement(sequenceNumber)
    }

    data class VehicleAuthUpdatedEvent(
        val vehicleUpdate: VehicleUpdate
    ) : BackendPushEvent {
        val acknowledgement: SendableMessage by lazy {
            // Reads the sequence number from the wrapped VehicleUpdate on first access.
            VehicleAuthUpdateAcknowledgement(vehicleUpdate.sequenceNumber)
        }
    }

    data class VehiclesUpdatedEvent(
        val vehicleUpdate: VehicleUpdate
    ) : BackendPushEvent {
        val acknowledgement: SendableMessage by lazy {
            // Takes the same VehicleUpdate payload as VehicleAuthUpdatedEvent, so which case is
            // built decides which acknowledgement type results.
            VehicleUpdateAcknowledgement(vehicleUpdate.sequenceNumber)
        }
    }

    data class DataChangedEvent(
        val sequenceNumber: Int,
        val dataChangeEvents: List<DataChangeEvent>
    ) : BackendPushEvent {
        /**
         * One acknowledgement covers the whole dataChangeEvents list, even when that list is
         * empty.
         */
        val acknowledgement: SendableMessage by lazy {
            DataChangedAcknowledgement(sequenceNumber)
        }
    }

    data class ServiceStatusUpdateEvent(
        val statusUpdates: ServiceActivationStatusUpdates
    ) : BackendPushEvent {
        val acknowledgement: SendableMessage by lazy {
            ServicesActivationAcknowledgement(statusUpdates.sequenceNumber)
        }
    }

    /**
     * Has no acknowledgement member, so nothing is built for debug pushes.
     */
    data class DebugMessageReceived(
        val debugMessage: DebugMessage
    ) : BackendPushEvent
}
