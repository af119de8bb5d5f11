/*
 * Formats a US address from the shared address fields plus a state: number before street, then
 * city, state and ZIP, each part dropped when null or empty.
 */
package com.ixtatia.ris.enterprise.mymap.domain

/** A US address: "5 Street" and "City, State ZIP". */
class UsAddress(
    city: String?,
    countryCode: String?,
    countryName: String?,
    district: String?,
    houseNumber: String?,
    postalCode: String?,
    street: String?,
    addressText: String? = null,
    val state: String? = null
) : Address(city, countryCode, countryName, district, houseNumber, postalCode, street, addressText) {

    override fun getStreetAndNumber(): String = listOfNotNull(houseNumber, street).filter { it.isNotEmpty() }.joinToString(" ")

    override fun getCityAndPostalCode(): String {
        val stateAndZip = listOfNotNull(state, postalCode).filter { it.isNotEmpty() }.joinToString(" ")
        // Example: city "Springfield", state "IL", ZIP "12345" gives "Springfield, IL 12345"; with
        // no city only "IL 12345" remains.
        return listOfNotNull(city, stateAndZip).filter { it.isNotEmpty() }.joinToString(", ")
    }

    override fun getStreetPostalAndCity(): String =
        listOf(getStreetAndNumber(), getCityAndPostalCode()).filter { it.isNotEmpty() }.joinToString(", ")
}
