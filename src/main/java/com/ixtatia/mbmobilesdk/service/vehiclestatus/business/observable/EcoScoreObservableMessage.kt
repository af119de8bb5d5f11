/*
 * Reports whether the eco score part differs between two statuses, so CarMessageNotificator sends
 * it only then.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.EcoScore
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Tells whether the ecoScore part of the vehicle status has changed.
 */
internal class EcoScoreObservableMessage(ecoScore: EcoScore) : VehicleObservableMessage<EcoScore>(ecoScore) {
    /**
     * A null old status counts as changed. Otherwise the equals of the two ecoScore values
     * decides.
     */
    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || oldVehicleStatus.ecoScore != updatedVehicleStatus.ecoScore
}
