package com.ixtatia.mycar.charging_experience.domain.model.locations

/**
 * A user's charging location: its station, charge points, time zone and the vehicles assigned
 * to it.
 */
data class ChargingLocation(
    val id: Int,
    val name: String,
    val station: Station,
    val evses: List<Evse>,
    val timeZone: String,
    val vins: List<String>
)
