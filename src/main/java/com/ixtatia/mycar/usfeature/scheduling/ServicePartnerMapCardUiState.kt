/*
 * Holds a dealer and its map image URL for a service partner card; both default to null.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

data class ServicePartnerMapCardUiState(
    val dealer: VehicleDealer? = null,
    val dealerMapImageUrl: String? = null
)
