package com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.start

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowViewModel

/**
 * A step of the company (B2B) fuel and pay flow (tracked as b2b_start_flow): it loads the vehicle's image.
 */
class StartB2BInternalViewModel(
    vehicleImageProvider: FuelingVehicleImageProvider,
    screenViewTracker: ScreenViewAnalytics,
) : FuelingFlowViewModel(vehicleImageProvider, screenViewTracker) {

    init {
        fetchVehicleImage()
    }

    override fun getScreenName(): String = "b2b_start_flow"

    /** The mileage the driver entered; unset until one is entered. */
    val mileage = MutableLiveData<Int>()

    /** The pump number the driver entered; unset until one is entered. */
    val pump = MutableLiveData<Int>()

    fun updateMileage(mileage: Int) {
        this.mileage.value = mileage
    }

    fun updatePump(pump: Int) {
        this.pump.value = pump
    }
}
