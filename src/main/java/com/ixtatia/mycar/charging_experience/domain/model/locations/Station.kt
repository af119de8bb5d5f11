package com.ixtatia.mycar.charging_experience.domain.model.locations

/**
 * The charging station of a charging location, with its address and position.
 */
data class Station(
    val id: Int,
    val name: String,
    val street: String,
    val postCode: String,
    val city: String,
    val countryCode: String,
    val latitude: Double,
    val longitude: Double
)
