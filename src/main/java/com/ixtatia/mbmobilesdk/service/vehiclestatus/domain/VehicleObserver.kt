package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain

import com.ixtatia.mbmobilesdk.network.socket.message.MessageObserver
import com.ixtatia.mbmobilesdk.network.socket.message.ObservableMessage

/**
 * Observers of the selected vehicle's status as the socket delivers it; each hands the message
 * data to its action unchanged.
 */
sealed class VehicleObserver<T> private constructor(
    private val action: (T) -> Unit
) : MessageObserver<T> {

    override fun onUpdate(observableMessage: ObservableMessage<T>) {
        action(observableMessage.data)
    }

    /** The whole status, on every change of any of its parts. */
    class VehicleStatus(
        action: (com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus) -> Unit
    ) : VehicleObserver<com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus>(action)
}
