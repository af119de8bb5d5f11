package com.ixtatia.mycar.aftersales.ui.screens.booking

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

/**
 * Lets code read the dealer from any state that has one.
 */
internal sealed interface OabStateWithDealer {
    val dealer: VehicleDealer
}
