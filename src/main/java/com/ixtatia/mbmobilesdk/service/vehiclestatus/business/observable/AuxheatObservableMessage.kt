package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Auxheat
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Tells whether the auxheat part of the vehicle status has changed.
 */
internal class AuxheatObservableMessage(auxheat: Auxheat) : VehicleObservableMessage<Auxheat>(auxheat) {
    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || oldVehicleStatus.auxheat != updatedVehicleStatus.auxheat
}
