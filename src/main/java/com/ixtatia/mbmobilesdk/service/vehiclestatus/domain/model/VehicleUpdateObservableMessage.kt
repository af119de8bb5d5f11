package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.message.ObservableMessage

/**
 * The message that the observers of [VehicleUpdate] receive.
 */
class VehicleUpdateObservableMessage(vehicleUpdate: VehicleUpdate) :
    ObservableMessage<VehicleUpdate>(vehicleUpdate)
