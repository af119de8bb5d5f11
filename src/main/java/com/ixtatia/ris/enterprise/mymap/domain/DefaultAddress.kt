package com.ixtatia.ris.enterprise.mymap.domain

/** An address written the European way: "Street 5" and "12345 City". */
class DefaultAddress(
    city: String?,
    countryCode: String?,
    countryName: String?,
    district: String?,
    houseNumber: String?,
    postalCode: String?,
    street: String?,
    addressText: String? = null
) : Address(city, countryCode, countryName, district, houseNumber, postalCode, street, addressText) {

    override fun getStreetAndNumber(): String = listOfNotNull(street, houseNumber).filter { it.isNotEmpty() }.joinToString(" ")

    /** With no city, the postal code is dropped too. */
    override fun getCityAndPostalCode(): String =
        if (city.isNullOrEmpty()) "" else listOfNotNull(postalCode, city).filter { it.isNotEmpty() }.joinToString(" ")

    override fun getStreetPostalAndCity(): String =
        listOf(getStreetAndNumber(), getCityAndPostalCode()).filter { it.isNotEmpty() }.joinToString(", ")
}
