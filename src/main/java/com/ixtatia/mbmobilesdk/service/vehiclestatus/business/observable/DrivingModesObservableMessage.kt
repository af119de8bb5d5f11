/*
 * Reports whether the driving modes part differs between two statuses, so CarMessageNotificator
 * sends it only then.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DrivingModes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Tells whether the drivingModes part of the vehicle status has changed.
 */
internal class DrivingModesObservableMessage(drivingModes: DrivingModes) : VehicleObservableMessage<DrivingModes>(drivingModes) {
    /**
     * A null old status counts as changed, so the first status always notifies. Otherwise `!=` on
     * the two drivingModes values decides, which uses their equals.
     */
    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || oldVehicleStatus.drivingModes != updatedVehicleStatus.drivingModes
}
