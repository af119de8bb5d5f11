package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.network.socket.message.ObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * A part of the vehicle status that observers can follow; it is sent only when it has changed.
 */
internal abstract class VehicleObservableMessage<T>(data: T) : ObservableMessage<T>(data) {
    abstract fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus): Boolean
}
