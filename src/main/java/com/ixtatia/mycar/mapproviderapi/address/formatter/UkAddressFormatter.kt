/*
 * Replaces the default's city-and-postcode line for GB and GBR addresses.
 */
package com.ixtatia.mycar.mapproviderapi.address.formatter

import com.ixtatia.mycar.mapproviderapi.address.Address

/** British addresses: the postcode follows the town. */
class UkAddressFormatter : DefaultAddressFormatter() {

    /**
     * Null or empty parts drop out: city "Leeds" with postcode "AB1 2CD" gives "Leeds AB1 2CD",
     * and no city gives the postcode alone.
     */
    override fun getCityAndPostalCode(address: Address): String =
        listOfNotNull(address.city, address.postalCode).filter { it.isNotEmpty() }.joinToString(" ")

    override fun supportsCountries(): List<String> = listOf("GB", "GBR")
}
