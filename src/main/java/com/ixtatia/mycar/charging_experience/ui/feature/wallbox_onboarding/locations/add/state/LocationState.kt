/*
 * Holds the immutable state of the add-location screen: the search query and its results, optional
 * cards for my location and the vehicle location, the chosen result, a name, a radius and UI
 * flags.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state

import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper.LocationSearchResult

/**
 * Defaults give an idle, valid search with no selection, no results, the location toggle shown and
 * a radius of 100.0.
 */
data class LocationState(
    val searchQuery: String = "",
    val searchResults: List<LocationSearchResult> = emptyList(),
    val myLocation: LocationCardState? = null,
    val vehicleLocation: LocationCardState? = null,
    val selectedLocation: LocationSearchResult? = null,
    val isSearching: Boolean = false,
    val isSearchActive: Boolean = false,
    val hasNoResults: Boolean = false,
    val locationName: String = "",
    val radius: Double = 100.0,
    val showInfoDialog: Boolean = false,
    val showLocationToggle: Boolean =
        true, // to show or hide the toggle between my location and selected vehicle location
    val isValidSearch: Boolean = true,
    val showClearButton: Boolean = false,
    val isWrongLocationEnabled: Boolean = false
)
