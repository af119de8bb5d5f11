package com.ixtatia.mycar.mapproviderapi.address

/**
 * An address as the map provider gives it; [formattedAddressText] is the provider's own one-line
 * text of it, where it has one, and [countryCode] picks the formatter of its country.
 */
data class Address(
    val city: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val district: String? = null,
    val houseNumber: String? = null,
    val postalCode: String? = null,
    val street: String? = null,
    val state: String? = null,
    val formattedAddressText: String? = null,
    val addressText: String? = null,
)
