package com.ixtatia.mycar.screen.shared.util

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.topview.VehicleConfig

/**
 * The state of a leaf page's top view of the vehicle: the pages set the vehicle's [VehicleConfig]
 * as [value], the observers get it together with the vehicle it belongs to. A config equal to the
 * shown one is not sent again unless [dispatchUnchanged] is set.
 */
class TopViewLiveData(
    private val vehicleId: String?,
    private val dispatchUnchanged: Boolean = false
) : MutableLiveData<TopViewLiveData.VehicleViewState>() {

    data class VehicleViewState(val vehicleNumber: String, val vehicleConfig: VehicleConfig)

    @get:JvmName("getVehicleConfig")
    @set:JvmName("setVehicleConfig")
    var value: VehicleConfig?
        get() = getValue()?.vehicleConfig
        set(config) {
            if (config == null) return
            if (!dispatchUnchanged && config == getValue()?.vehicleConfig) return
            setValue(VehicleViewState(vehicleId.orEmpty(), config))
        }
}
