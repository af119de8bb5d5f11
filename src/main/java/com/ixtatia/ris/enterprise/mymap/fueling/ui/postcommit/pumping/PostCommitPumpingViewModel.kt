package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.pumping

import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowViewModel

/**
 * A step of the fuel and pay flow (tracked as postcommit_pump_gas): it loads the vehicle's image.
 */
class PostCommitPumpingViewModel(
    vehicleImageProvider: FuelingVehicleImageProvider,
    screenViewTracker: ScreenViewAnalytics,
) : FuelingFlowViewModel(vehicleImageProvider, screenViewTracker) {

    init {
        fetchVehicleImage()
    }

    override fun getScreenName(): String = "postcommit_pump_gas"
}
