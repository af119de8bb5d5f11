package com.ixtatia.mycar.charging_experience.ui.feature.main

import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingLocation

/**
 * What the user does on the charging card.
 */
sealed class ChargingViewEvent {
    /** The charging location row was tapped. */
    data class LocationClicked(val location: ChargingLocation) : ChargingViewEvent()
}
