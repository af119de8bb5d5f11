package com.ixtatia.mbmobilesdk.service.vehicleservice

import com.ixtatia.mbmobilesdk.network.socket.message.Notifyable
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceActivationStatusUpdate
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceActivationStatusUpdateWrapper

/**
 * Hands the service status update of one vehicle to the observers of
 * [ServiceActivationStatusUpdateWrapper], marked whether it concerns the selected vehicle.
 */
internal fun Notifyable.onServiceStatusUpdateEntry(
    entry: Map.Entry<String, ServiceActivationStatusUpdate>,
    selectedVehicleId: String?
) {
    notifyChange(
        ServiceActivationStatusUpdateWrapper::class.java,
        ServiceActivationStatusUpdateWrapper(
            isSelectedVehicle = entry.key == selectedVehicleId,
            statusUpdate = entry.value
        )
    )
}
