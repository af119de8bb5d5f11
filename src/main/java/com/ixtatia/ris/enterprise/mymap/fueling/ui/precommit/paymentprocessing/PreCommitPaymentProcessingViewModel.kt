package com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.paymentprocessing

import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowViewModel

/**
 * A step of the fuel and pay flow (tracked as precommit_process_payment): it loads the vehicle's image.
 */
class PreCommitPaymentProcessingViewModel(
    vehicleImageProvider: FuelingVehicleImageProvider,
    screenViewTracker: ScreenViewAnalytics,
) : FuelingFlowViewModel(vehicleImageProvider, screenViewTracker) {

    init {
        fetchVehicleImage()
    }

    override fun getScreenName(): String = "precommit_process_payment"
}
