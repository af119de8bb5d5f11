package com.ixtatia.mycar.screen.main

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that forwards selected vehicle changes to the activity.
 */
internal class SelectedVehicleCollector(private val activity: MainActivity) : FlowCollector<VehicleInfo> {
    /**
     * Runs in the collecting coroutine, on whatever dispatcher that coroutine uses.
     */
    override suspend fun emit(value: VehicleInfo) {
        activity.onSelectedVehicleChanged(value)
    }
}
