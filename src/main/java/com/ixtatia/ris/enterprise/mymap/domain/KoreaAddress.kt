package com.ixtatia.ris.enterprise.mymap.domain

/**
 * A Korean address, from the largest part to the smallest: postal code, country, state, city, street and house
 * number. A text the provider formatted is shown as it is.
 */
class KoreaAddress(
    city: String?,
    countryCode: String?,
    countryName: String?,
    district: String?,
    houseNumber: String?,
    postalCode: String?,
    street: String?,
    val state: String? = null,
    val formattedAddressText: String? = null
) : Address(city, countryCode, countryName, district, houseNumber, postalCode, street) {

    override fun getStreetAndNumber(): String = listOfNotNull(street, houseNumber).filter { it.isNotEmpty() }.joinToString(" ")

    override fun getCityAndPostalCode(): String =
        listOfNotNull(postalCode, countryName, state, city).filter { it.isNotEmpty() }.joinToString(", ")

    override fun getStreetPostalAndCity(): String =
        listOf(getCityAndPostalCode(), getStreetAndNumber()).filter { it.isNotEmpty() }.joinToString(", ")

    /** withLineBreak doesn't apply: the parts are always joined on one line. */
    override fun getFormatted(withLineBreak: Boolean): String =
        formattedAddressText?.takeIf { it.isNotEmpty() } ?: getStreetPostalAndCity()
}
