package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tank
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Tells whether the tank part of the vehicle status has changed.
 */
internal class TankObservableMessage(tank: Tank) : VehicleObservableMessage<Tank>(tank) {
    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || oldVehicleStatus.tank != updatedVehicleStatus.tank
}
