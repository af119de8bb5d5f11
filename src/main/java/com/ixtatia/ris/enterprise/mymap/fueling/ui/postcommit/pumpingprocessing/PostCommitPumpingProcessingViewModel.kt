package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.pumpingprocessing

import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowViewModel

/**
 * A step of the fuel and pay flow (tracked as postcommit_process_pumping): it loads the vehicle's image.
 */
class PostCommitPumpingProcessingViewModel(
    vehicleImageProvider: FuelingVehicleImageProvider,
    screenViewTracker: ScreenViewAnalytics,
) : FuelingFlowViewModel(vehicleImageProvider, screenViewTracker) {

    init {
        fetchVehicleImage()
    }

    override fun getScreenName(): String = "postcommit_process_pumping"
}
