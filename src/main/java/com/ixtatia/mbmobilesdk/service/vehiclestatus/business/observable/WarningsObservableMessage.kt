/*
 * Reports whether the warning flags of a vehicle status differ between two snapshots. With no
 * previous status it reports a change. Otherwise warningsChange compares eleven warning fields
 * with equality and joins them with non-short-circuit `or`, so any single differing field makes
 * the result true.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleWarnings

internal class WarningsObservableMessage(warnings: VehicleWarnings) : VehicleObservableMessage<VehicleWarnings>(warnings) {

    override fun hasChanged(
        oldVehicleStatus: VehicleStatus?,
        updatedVehicleStatus: VehicleStatus
    ) = oldVehicleStatus == null || warningsChange(oldVehicleStatus.warnings, updatedVehicleStatus.warnings)

    /**
     * Only the listed fields count, so a VehicleWarnings field left out here never triggers a
     * change. For example, if only tireLamp differs, the other ten comparisons give false and that
     * one gives true, so the result is true.
     */
    private fun warningsChange(oldWarnings: VehicleWarnings, updateWarnings: VehicleWarnings): Boolean {
        return (oldWarnings.washWater != updateWarnings.washWater) or
            (oldWarnings.brakeFluid != updateWarnings.brakeFluid) or
            (oldWarnings.brakeLiningWear != updateWarnings.brakeLiningWear) or
            (oldWarnings.coolantLevelLow != updateWarnings.coolantLevelLow) or
            (oldWarnings.electricalRangeScipIndication != updateWarnings.electricalRangeScipIndication) or
            (oldWarnings.engineLight != updateWarnings.engineLight) or
            (oldWarnings.liquidRangeSkipIndication != updateWarnings.liquidRangeSkipIndication) or
            (oldWarnings.lowBattery != updateWarnings.lowBattery) or
            (oldWarnings.tireLamp != updateWarnings.tireLamp) or
            (oldWarnings.tireSprw != updateWarnings.tireSprw) or
            (oldWarnings.tireLevelPrw != updateWarnings.tireLevelPrw)
    }
}
