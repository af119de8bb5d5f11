/*
 * Replaces the default's city-and-postal-code line for US, USA, CA and CAN addresses.
 */
package com.ixtatia.mycar.mapproviderapi.address.formatter

import com.ixtatia.mycar.mapproviderapi.address.Address

/** US and Canadian addresses: "City, State ZIP". */
class UsCanadaAddressFormatter : DefaultAddressFormatter() {

    override fun getCityAndPostalCode(address: Address): String {
        val stateAndZip = listOfNotNull(address.state, address.postalCode).filter { it.isNotEmpty() }.joinToString(" ")
        // Null or empty parts drop out at both steps: "Austin", "TX", "78701" gives "Austin" and
        // "TX 78701" joined by SEPARATOR, and with no city just "TX 78701".
        return listOfNotNull(address.city, stateAndZip).filter { it.isNotEmpty() }.joinToString(SEPARATOR)
    }

    override fun supportsCountries(): List<String> = listOf("US", "USA", "CA", "CAN")
}
