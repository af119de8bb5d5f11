package com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.pumping

import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowViewModel

/**
 * A step of the company (B2B) fuel and pay flow (tracked as b2b_pump_gas): it loads the vehicle's image.
 */
class PumpingB2BInternalViewModel(
    vehicleImageProvider: FuelingVehicleImageProvider,
    screenViewTracker: ScreenViewAnalytics,
) : FuelingFlowViewModel(vehicleImageProvider, screenViewTracker) {

    init {
        fetchVehicleImage()
    }

    override fun getScreenName(): String = "b2b_pump_gas"
}
