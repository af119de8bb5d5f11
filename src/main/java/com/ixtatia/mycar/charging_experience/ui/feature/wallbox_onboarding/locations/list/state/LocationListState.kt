/*
 * Immutable state for a list of charging locations: the loaded items, a loading flag and the
 * selected location's id, which is null when none is selected.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.state

import com.ixtatia.mycar.charging_experience.ui.common.helpers.WallboxStateLoading
import com.ixtatia.mycar.wallbox.domain.location.model.ChargingLocation

data class LocationListState(
    val locations: List<ChargingLocation> = emptyList(),
    val isLoading: WallboxStateLoading = WallboxStateLoading.IS_NOT_LOADING,
    val selectedLocationId: Int? = null,
)
