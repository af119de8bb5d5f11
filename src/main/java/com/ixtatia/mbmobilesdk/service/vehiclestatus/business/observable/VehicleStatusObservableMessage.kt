/*
 * Tells whether any part of a vehicle status differs from the previous snapshot by asking a
 * section-specific message for each of thirteen sections and joining their answers. A null
 * previous status counts as a change at once. Otherwise contentHasChanged builds a throwaway
 * message per section from the updated status and calls its hasChanged with both full snapshots. A
 * section of VehicleStatus with no line here is never compared, so changes confined to it go
 * unreported.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

internal class VehicleStatusObservableMessage(vehicleStatus: VehicleStatus) :
    VehicleObservableMessage<VehicleStatus>(vehicleStatus) {

    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || contentHasChanged(oldVehicleStatus, updatedVehicleStatus)

    /**
     * oldVehicleStatus is non-null here, so each section's own null check never fires, and because
     * `or` does not short-circuit, all thirteen checks run on every call. The Tires, Warnings,
     * Windows and Zev messages compare only the two snapshots and never read their constructor
     * argument.
     */
    private fun contentHasChanged(oldVehicleStatus: VehicleStatus, updatedVehicleStatus: VehicleStatus): Boolean =
        AuxheatObservableMessage(updatedVehicleStatus.auxheat).hasChanged(oldVehicleStatus, updatedVehicleStatus) or
            DoorsObservableMessage(updatedVehicleStatus.doors).hasChanged(oldVehicleStatus, updatedVehicleStatus) or
            DrivingModesObservableMessage(updatedVehicleStatus.drivingModes).hasChanged(oldVehicleStatus, updatedVehicleStatus) or
            EcoScoreObservableMessage(updatedVehicleStatus.ecoScore).hasChanged(oldVehicleStatus, updatedVehicleStatus) or
            HeadUnitObservableMessage(updatedVehicleStatus.hu).hasChanged(oldVehicleStatus, updatedVehicleStatus) or
            LocationObservableMessage(updatedVehicleStatus.location).hasChanged(oldVehicleStatus, updatedVehicleStatus) or
            StatisticsObservableMessage(updatedVehicleStatus.statistics).hasChanged(oldVehicleStatus, updatedVehicleStatus) or
            TankObservableMessage(updatedVehicleStatus.tank).hasChanged(oldVehicleStatus, updatedVehicleStatus) or
            TiresObservableMessage(updatedVehicleStatus.tires).hasChanged(oldVehicleStatus, updatedVehicleStatus) or
            VehicleDataObservable(updatedVehicleStatus.vehicle).hasChanged(oldVehicleStatus, updatedVehicleStatus) or
            WarningsObservableMessage(updatedVehicleStatus.warnings).hasChanged(oldVehicleStatus, updatedVehicleStatus) or
            WindowsObservableMessage(updatedVehicleStatus.windows).hasChanged(oldVehicleStatus, updatedVehicleStatus) or
            ZevObservableMessage(updatedVehicleStatus.zev).hasChanged(oldVehicleStatus, updatedVehicleStatus)
}
