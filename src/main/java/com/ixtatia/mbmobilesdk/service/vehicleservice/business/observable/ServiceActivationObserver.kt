/*
 * Delivers socket message updates to a callback. The base class hands each message's data to its
 * action. ServiceStatus unwraps the wrapper to its status update and forwards only updates for the
 * vehicle it watches.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.business.observable

import com.ixtatia.mbmobilesdk.network.socket.message.MessageObserver
import com.ixtatia.mbmobilesdk.network.socket.message.ObservableMessage
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceActivationStatusUpdate
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceActivationStatusUpdateWrapper

/**
 * The private constructor limits subclasses to those nested here.
 */
sealed class ServiceActivationObserver<T> private constructor(
    private val action: (T) -> Unit
) : MessageObserver<T> {

    override fun onUpdate(observableMessage: ObservableMessage<T>) {
        action(observableMessage.data)
    }

    class ServiceStatus(
        private val finOrVin: String? = null,
        action: (ServiceActivationStatusUpdate) -> Unit
    ) : ServiceActivationObserver<ServiceActivationStatusUpdateWrapper>(action = { action(it.statusUpdate) }) {

        override fun onUpdate(observableMessage: ObservableMessage<ServiceActivationStatusUpdateWrapper>) {
            if (shouldNotify(observableMessage)) {
                super.onUpdate(observableMessage = observableMessage)
            }
        }

        // With no finOrVin, only updates flagged as the selected vehicle pass. With one, only
        // updates carrying an equal finOrVin pass, whether or not that vehicle is selected.
        private fun shouldNotify(observableMessage: ObservableMessage<ServiceActivationStatusUpdateWrapper>) =
            (finOrVin == null && observableMessage.data.isSelectedVehicle) ||
                finOrVin == observableMessage.data.statusUpdate.finOrVin
    }
}
