/*
 * Copies the NACS-to-CCS adapter setting from vehicle capabilities into the battery view state.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.Capabilities

fun VehicleBatteryViewModel.updateNacsAdapterViewState(capabilities: Capabilities?) {
    val nacsToCcsAdapter = capabilities?.features?.nacsToCcsAdapter
    // A missing capabilities, features or adapter entry skips the update, so any earlier adapter
    // config stays in place.
    if (nacsToCcsAdapter != null) {
        viewState.value = viewState.value?.copy(
            nacsChargingAdapter = getNacsAdapterAdditionalConfig(nacsToCcsAdapter)
        )
    }
}
