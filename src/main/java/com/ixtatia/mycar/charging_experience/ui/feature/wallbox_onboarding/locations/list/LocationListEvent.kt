/*
 * Defines the user actions the location list screen reports, including opening one location by its
 * id.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list

sealed interface LocationListEvent {

    data object AssignLocationClicked : LocationListEvent
    data object AddLocationClicked : LocationListEvent
    data class LocationItemClicked(val locationId: Int) : LocationListEvent
}
