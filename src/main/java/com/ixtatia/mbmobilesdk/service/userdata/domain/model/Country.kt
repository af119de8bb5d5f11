package com.ixtatia.mbmobilesdk.service.userdata.domain.model

/**
 * A country the app can be used in, with the locales it offers.
 */
data class Country(
    val countryCode: String,
    val countryName: String,
    val instance: String? = null,
    val legalRegion: String? = null,
    val defaultLocale: String? = null,
    val natconCountry: Boolean = false,
    val connectCountry: Boolean = false,
    val availability: Boolean = false,
    var locales: List<CountryLocale>? = null
)
