package com.ixtatia.mycar.screen.main

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow collector so whenever vehicle info is updated we update feature highlights.
 */
internal class FeatureHighlightsCollector(
    private val activity: MainActivity
): FlowCollector<VehicleInfo?> {
    /**
     * The emitted VehicleInfo (null included) is ignored; every emission triggers a full feature
     * highlights refresh.
     */
    override suspend fun emit(value: VehicleInfo?) {
        activity.featureHighlightsRepository.updateFeatureHighlights()
    }
}
