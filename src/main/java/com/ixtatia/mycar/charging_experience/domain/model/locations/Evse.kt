package com.ixtatia.mycar.charging_experience.domain.model.locations

/**
 * A charge point of a station and the charging preferences set for it, per vehicle.
 */
data class Evse(
    val reference: String,
    val preferences: Map<String, ChargingPreferences>?
)
