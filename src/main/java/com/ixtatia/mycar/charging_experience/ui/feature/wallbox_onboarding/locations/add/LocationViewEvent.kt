/*
 * Sealed set of user actions for a location form: name edits, search query, focus and result
 * picks, clears, toggles, and add or edit clicks. Because it is sealed, a when over these events
 * can be exhaustive.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add

import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper.LocationSearchResult

sealed interface LocationViewEvent {

    data class OnLocationNameChange(val name: String) : LocationViewEvent
    data class OnSearchItemClick(val location: LocationSearchResult) : LocationViewEvent
    data class OnSearchQueryChange(val query: String) : LocationViewEvent
    data class OnSearchFocusChange(val isFocused: Boolean) : LocationViewEvent
    /**
     * Actions without a payload are data objects, so each is a single instance and has a readable
     * toString.
     */
    data object OnClearSearchClick : LocationViewEvent
    data object OnBackFromSearchClick : LocationViewEvent
    data object OnClearLocationNameClick : LocationViewEvent
    data class OnInfoButtonToggle(val wasClicked: Boolean) : LocationViewEvent
    data class OnWrongLocationToggle(val wasClicked: Boolean) : LocationViewEvent
    data object OnAddLocationClick : LocationViewEvent
    data class OnShowLocationToggleChanged(val toggle: Boolean) : LocationViewEvent
    data object OnEditLocationClick : LocationViewEvent
}
