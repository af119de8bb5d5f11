/*
 * Reports whether the vehicle data part differs between two statuses, so CarMessageNotificator
 * sends it only then.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Tells whether the vehicle part of the vehicle status has changed.
 */
internal class VehicleDataObservable(vehicle: VehicleData) : VehicleObservableMessage<VehicleData>(vehicle) {
    /**
     * A null old status counts as changed. Otherwise the equals of the two vehicle values decides.
     */
    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || oldVehicleStatus.vehicle != updatedVehicleStatus.vehicle
}
