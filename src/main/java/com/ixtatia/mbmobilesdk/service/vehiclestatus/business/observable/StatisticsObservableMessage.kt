/*
 * Reports whether the statistics part differs between two statuses, so CarMessageNotificator sends
 * it only then.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Statistics
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Tells whether the statistics part of the vehicle status has changed.
 */
internal class StatisticsObservableMessage(statistics: Statistics) : VehicleObservableMessage<Statistics>(statistics) {
    /**
     * A null old status counts as changed, so the first status always notifies. Otherwise the
     * equals of the two statistics values decides.
     */
    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || oldVehicleStatus.statistics != updatedVehicleStatus.statistics
}
