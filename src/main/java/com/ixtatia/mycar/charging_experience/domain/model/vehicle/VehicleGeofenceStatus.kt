package com.ixtatia.mycar.charging_experience.domain.model.vehicle

/**
 * Whether the vehicle stands at one of the user's charging locations, and which one.
 */
data class VehicleGeofenceStatus(
    val atKnownLocation: Boolean,
    val currentLocationId: Long?,
)
