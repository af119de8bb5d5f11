package com.ixtatia.mycar.aftersales.ui.screens.booking

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

/**
 * Starts the view model's preferred dealer status observation for the given dealer through a
 * function value.
 */
private class OabScreenStartObservingPreferredDealerStatus constructor(
    private val viewModel: OabViewModel,
) : (VehicleDealer?) -> Unit {
    /**
     * A null dealer is not filtered here and reaches the view model as null.
     */
    override fun invoke(dealer: VehicleDealer?) {
        viewModel.startObservingPreferredDealerStatus(dealer)
    }
}
