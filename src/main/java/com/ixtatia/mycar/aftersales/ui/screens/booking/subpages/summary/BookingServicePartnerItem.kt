/*
 * Renders the given vehicle dealer as a lazy-list item by passing it, by name, to
 * ServicePartnerSection. It can only be invoked inside a LazyItemScope.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

class BookingServicePartnerItem(
    private val dealer: VehicleDealer
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ServicePartnerSection(
            dealer = dealer
        )
    }
}
