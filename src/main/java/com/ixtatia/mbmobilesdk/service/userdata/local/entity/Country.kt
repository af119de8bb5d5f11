package com.ixtatia.mbmobilesdk.service.userdata.local.entity

/**
 * A row of the country table, one per country and translation locale.
 */
data class Country(
    var id: String = "",
    val countryCode: String? = null,
    val countryName: String? = null,
    val instance: String? = null,
    val legalRegion: String? = null,
    val defaultLocale: String? = null,
    val natconCountry: Boolean? = null,
    val connectCountry: Boolean? = null,
    var translationLocale: String = "",
    val availability: Boolean = false
)
