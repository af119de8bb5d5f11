/*
 * Renders LocationScreen from a fixed LocationState built from two hard-coded location cards,
 * passing empty lambdas for both callbacks.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state.LocationCardState
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state.LocationState
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

@Composable
internal fun LocationScreenPreview() {
    // Card for the my-location title and icon, with a literal address and coordinate that are
    // never looked up.
    val myLocationCardState = LocationCardState(
        title = R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_mylocation,
        address = "Musterstraße 1, 12345 Beispielstadt",
        icon = R.drawable.ic_my_location,
        coordinate = GeoCoordinate(0.0, 0.0)
    )
    val vehicleLocationCardState = LocationCardState(
        title = R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_vehiclelocation,
        address = "Paseo de la Castellana, 28046 Madrid",
        icon = R.drawable.ic_vehicle,
        coordinate = GeoCoordinate(0.0, 0.0)
    )
    // Not loading, no hint and save enabled, so the preview shows both cards with saving
    // available.
    val initialState = LocationState(
        myLocation = myLocationCardState,
        vehicleLocation = vehicleLocationCardState,
        isLoading = false,
        showHint = false,
        isSaveEnabled = true,
    )
    // Both callbacks do nothing, so interacting with the preview changes no state.
    LocationScreen(initialState, {}, {})
}
