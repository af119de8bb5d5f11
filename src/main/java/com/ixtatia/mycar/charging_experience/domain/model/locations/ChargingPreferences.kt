package com.ixtatia.mycar.charging_experience.domain.model.locations

/**
 * The charging strategies a vehicle may use at a charge point; at most one is meant to be active.
 */
data class ChargingPreferences(
    val strategies: List<ChargeLocationsStrategy>
)
