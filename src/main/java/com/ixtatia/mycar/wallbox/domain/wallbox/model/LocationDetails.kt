package com.ixtatia.mycar.wallbox.domain.wallbox.model

/**
 * Where a wallbox stands.
 */
data class LocationDetails(
    val latitude: Double?,
    val longitude: Double?,
    val house: String?,
    val street: String?,
    val postCode: String?,
    val city: String?,
    val administrativeArea: String?,
    val countryName: String?,
    val countryCode: String?,
)
