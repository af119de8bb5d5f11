/*
 * Reports whether the location part differs between two statuses, so CarMessageNotificator sends
 * it only then.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Location
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Tells whether the location part of the vehicle status has changed.
 */
internal class LocationObservableMessage(location: Location) : VehicleObservableMessage<Location>(location) {
    /**
     * A null old status counts as changed. Otherwise the equals of the two location values
     * decides.
     */
    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || oldVehicleStatus.location != updatedVehicleStatus.location
}
