package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Doors
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Tells whether the doors part of the vehicle status has changed.
 */
internal class DoorsObservableMessage(doors: Doors) : VehicleObservableMessage<Doors>(doors) {
    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || oldVehicleStatus.doors != updatedVehicleStatus.doors
}
