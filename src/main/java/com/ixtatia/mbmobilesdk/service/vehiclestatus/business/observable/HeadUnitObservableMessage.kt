package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HeadUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Tells whether the hu part of the vehicle status has changed.
 */
internal class HeadUnitObservableMessage(hu: HeadUnit) : VehicleObservableMessage<HeadUnit>(hu) {
    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || oldVehicleStatus.hu != updatedVehicleStatus.hu
}
