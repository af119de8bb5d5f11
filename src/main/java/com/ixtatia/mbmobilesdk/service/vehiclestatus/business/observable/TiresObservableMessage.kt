/*
 * Decides whether the tire section of a vehicle status differs between two snapshots. hasChanged
 * treats a missing previous status as a change; otherwise tiresChanged compares five tire
 * positions through tireChanged, plus the pressure timestamp, sensor availability and overall
 * warning level.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tire
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tires
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

internal class TiresObservableMessage(tires: Tires) : VehicleObservableMessage<Tires>(tires) {

    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || tiresChanged(oldVehicleStatus.tires, updatedVehicleStatus.tires)

    private fun tiresChanged(oldTires: Tires, updateTires: Tires): Boolean {
        // `or` does not short-circuit, so every position is compared even after a difference is
        // found; the result is the same as with ||, only without stopping early.
        return tireChanged(oldTires.frontLeft, updateTires.frontLeft) or
            tireChanged(oldTires.frontRight, updateTires.frontRight) or
            tireChanged(oldTires.rearLeft, updateTires.rearLeft) or
            tireChanged(oldTires.innerRearLeft, updateTires.innerRearLeft) or
            tireChanged(oldTires.rearRight, updateTires.rearRight) or
            (oldTires.pressureMeasurementTimestampInSeconds != updateTires.pressureMeasurementTimestampInSeconds) or
            (oldTires.sensorAvailable != updateTires.sensorAvailable) or
            (oldTires.warningLevelOverall != updateTires.warningLevelOverall)
    }

    /**
     * The ?. calls let either tire be null: two null tires compare equal, and a null tire against
     * a present one whose pressureKpa and warningLevel are both null also reports no change.
     */
    private fun tireChanged(oldTire: Tire?, updateTire: Tire?) =
        (oldTire?.pressureKpa != updateTire?.pressureKpa) or (oldTire?.warningLevel != updateTire?.warningLevel)
}
